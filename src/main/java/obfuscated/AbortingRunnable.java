/*
 * A Runnable whose run method always ends by throwing a NullPointerException, because the language
 * turns throw null into one.
 */
package obfuscated;

public final class AbortingRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        throw null;
    }
}
