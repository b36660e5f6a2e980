/*
 * Class with only a private constructor, so it cannot be instantiated.
 */
package obfuscated;

public final class StaticUtils5 {
    private StaticUtils5() {
    }
}
