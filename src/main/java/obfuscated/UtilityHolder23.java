/*
 * Non-instantiable class with a private constructor and no other members.
 */
package obfuscated;

public final class UtilityHolder23 {

    private UtilityHolder23() {
        // Utility class.
    }
}
