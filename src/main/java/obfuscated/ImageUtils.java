/*
 * Holds no members, and the private constructor stops any instance being created.
 */
package obfuscated;

public final class ImageUtils
{
    private ImageUtils() {
    }
}
