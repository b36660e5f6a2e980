/*
 * Singleton with one shared INSTANCE; the private constructor stops any second instance.
 */
package obfuscated;

public final class DefaultFallback2 extends SingletonBase {
    public static final DefaultFallback2 INSTANCE = new DefaultFallback2();

    private DefaultFallback2() {
    }
}
