/*
 * Runs cancellation once. The first cancel marks the handle cancelled under its lock, then invokes
 * the stored listener and CancellationSignal after leaving that lock. cancelInProgress stays true
 * while they run and is cleared with notifyAll in the finally block, even when a callback throws.
 */
package obfuscated;

import android.os.CancellationSignal;

@Deprecated
public final class CancellationHandle {
    public CancellationSignal signal;
    public CancelListener onCancelListener;
    public boolean isCancelled;
    public boolean cancelInProgress;

    public final void cancel() {
        CancelListener listener;
        CancellationSignal cancellationSignal;
        synchronized (this) {
            // Later calls, including concurrent ones, return here without running the callbacks
            // again.
            if (this.isCancelled) {
                return;
            }
            this.isCancelled = true;
            this.cancelInProgress = true;
            listener = this.onCancelListener;
            cancellationSignal = this.signal;
        }
        try {
            if (listener != null) {
                listener.onCancel();
            }
            if (cancellationSignal != null) {
                cancellationSignal.cancel();
            }
        } finally {
            synchronized (this) {
                this.cancelInProgress = false;
                notifyAll();
            }
        }
    }

    public interface CancelCallback {
    }
}
