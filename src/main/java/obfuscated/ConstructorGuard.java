/*
 * Holder that cannot be created, for a nested class whose constructor is private.
 */
package obfuscated;

public final class ConstructorGuard {
    @SingletonAnnotation
    public static class GuardedBase {
        private GuardedBase() {
        }
    }

    private ConstructorGuard() {
    }
}
