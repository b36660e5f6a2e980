/*
 * Declares a package-private class with only an empty public constructor.
 */
package obfuscated;

final class UtilityHolder2 {
    public UtilityHolder2() {
    }
}
