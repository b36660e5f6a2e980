/*
 * Final class whose only member is a private constructor.
 */
package obfuscated;

final class Utility {
    private Utility() {
    }
}
