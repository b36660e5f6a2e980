/*
 * Class with only a private constructor, so it cannot be instantiated from outside.
 */
package obfuscated;

public class ConstantsHolder25 {
    private ConstantsHolder25() {
    }
}
