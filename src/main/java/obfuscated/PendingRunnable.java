/*
 * Runnable with a single run method and no fields.
 */
package obfuscated;

class PendingRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        throw null;
    }
}
