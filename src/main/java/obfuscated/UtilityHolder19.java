/*
 * Final, memberless class whose private constructor blocks outside instantiation.
 */
package obfuscated;

public final class UtilityHolder19 {
    private UtilityHolder19() {
    }
}
