/*
 * Class with only a private constructor, so other classes cannot create instances.
 */
package obfuscated;

public class PrivateUtils {

    private PrivateUtils() {
    }
}
