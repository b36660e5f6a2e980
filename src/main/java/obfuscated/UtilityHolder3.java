/*
 * Class with only a private constructor and no members, so no code outside it can create an
 * instance.
 */
package obfuscated;

public final class UtilityHolder3 {
    private UtilityHolder3() {
    }
}
