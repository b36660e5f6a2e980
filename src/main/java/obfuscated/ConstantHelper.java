/*
 * Final class with only a private constructor, so no instances exist.
 */
package obfuscated;

final class ConstantHelper {
    private ConstantHelper() {
    }
}
