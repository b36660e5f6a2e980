/*
 * Cancels the target's callback: it atomically takes and clears the pending value, and removes the
 * callback from handler only when one was pending.
 */
package obfuscated;

class CancelCallbackRunnable implements Runnable {
    public final CancelHolder target;

    public CancelCallbackRunnable(CancelHolder cancelHolder) {
        this.target = cancelHolder;
    }

    @Override
    public final void run() {
        CancelHolder cancelHolder = this.target;
        if (cancelHolder.callback.pending.getAndSet(null) != null) {
            cancelHolder.handler.removeCallbacks(cancelHolder.callback);
        }
    }
}
