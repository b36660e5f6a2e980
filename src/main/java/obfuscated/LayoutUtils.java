/*
 * Has no members; the private constructor stops instances being created outside the class.
 */
package obfuscated;

public final class LayoutUtils {

    private LayoutUtils() {
    }

}
