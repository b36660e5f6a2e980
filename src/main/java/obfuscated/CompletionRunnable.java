/*
 * Runnable that hands a finished Task to the listener of its owning ExecutorDispatcher when it
 * runs, and does nothing if no listener is set.
 */
package obfuscated;

final class CompletionRunnable implements Runnable {
    public final ExecutorDispatcher owner;
    public final Task result;

    public CompletionRunnable(ExecutorDispatcher owner, Task result) {
        this.owner = owner;
        this.result = result;
    }

    public final void run() {
        // Reading and calling the listener under owner.lock means both steps see the same value as
        // any code that changes the listener under that lock.
        synchronized (this.owner.lock) {
            CompletionListener listener = this.owner.listener;
            if (listener != null) {
                listener.onComplete(this.result);
            }
        }
    }
}
