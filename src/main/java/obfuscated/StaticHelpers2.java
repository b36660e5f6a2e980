/*
 * Class with only a private constructor and no other members.
 */
package obfuscated;

public class StaticHelpers2 {

    private StaticHelpers2() {
    }
}
