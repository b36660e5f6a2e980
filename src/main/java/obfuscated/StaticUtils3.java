/*
 * Non-instantiable holder whose nested Helper class also has only a private constructor.
 */
package obfuscated;

public final class StaticUtils3 {
    private StaticUtils3() {
    }

    @SingletonAnnotation
    public static class Helper {
        private Helper() {
        }
    }
}
