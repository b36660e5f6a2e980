/*
 * Has no members; the private constructor blocks instantiation.
 */
package obfuscated;

class Utils {
    private Utils() {
    }
}
