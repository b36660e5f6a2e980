/*
 * Non-instantiable final class with no members beyond its private constructor.
 */
package obfuscated;

public final class ViewUtils2 {
    private ViewUtils2() {
    }
}
