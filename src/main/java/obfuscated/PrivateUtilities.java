/*
 * Final class that cannot be instantiated, with a private constructor and no other members.
 */
package obfuscated;

public final class PrivateUtilities {
    private PrivateUtilities() {
    }
}
