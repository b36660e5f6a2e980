/*
 * Class with only a private constructor and no other members.
 */
package obfuscated;

public class SwitchMapHolder {
    private SwitchMapHolder() {
    }
}
