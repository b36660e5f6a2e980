/*
 * Thread-local whose first get on each thread creates a new RecursionGuard belonging to that
 * thread alone.
 */
package obfuscated;

final class PerThreadSessionHolder extends ThreadLocal {
    public PerThreadSessionHolder() {
    }

    @Override
    public final Object initialValue() {
        return new RecursionGuard();
    }
}
