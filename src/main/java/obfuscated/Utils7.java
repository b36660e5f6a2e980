/*
 * Final subclass whose private constructor blocks instantiation from outside.
 */
package obfuscated;

public final class Utils7 extends BaseVariant {
    private Utils7() {
    }
}
