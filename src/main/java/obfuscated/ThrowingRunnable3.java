/*
 * Package-private Runnable whose run method always throws a NullPointerException.
 */
package obfuscated;

final class ThrowingRunnable3 implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        throw null;
    }
}
