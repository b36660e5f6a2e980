/*
 * Package-private class whose only constructor is private, so other code cannot create instances.
 */
package obfuscated;

class UtilityHolder15 {
    private UtilityHolder15() {
    }
}
