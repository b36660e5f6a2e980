/*
 * Has no members, and its private constructor stops any instance from being created.
 */
package obfuscated;

public final class MiscUtils {
    private MiscUtils() {
    }
}
