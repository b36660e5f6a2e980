/*
 * Runnable whose run always throws a NullPointerException.
 */
package obfuscated;

class ThrowingRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        throw null;
    }
}
