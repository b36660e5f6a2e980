/*
 * Package-private class with no members and a private constructor, so it cannot be instantiated.
 */
package obfuscated;

class ColorUtils {
    private ColorUtils() {}
}
