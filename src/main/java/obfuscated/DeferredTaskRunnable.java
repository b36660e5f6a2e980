/*
 * Runnable that moves deferred work onto the background executor and then finishes it. Mode 0
 * posts a mode-1 copy of itself there, and any other mode calls finish on the target.
 */
package obfuscated;

public final class DeferredTaskRunnable implements Runnable {
    public final int mode;
    public final DeferredWork target;

    public DeferredTaskRunnable(DeferredWork it, int i) {
        this.mode = i;
        this.target = it;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DeferredWork asyncTask = this.target;
                TaskExecutors.getBackground().execute(new DeferredTaskRunnable(asyncTask, 1));
                return;
            default:
                DeferredWork asyncTask2 = this.target;
                // Skips finish when the target is already marked finished.
                if (!asyncTask2.finished) {
                    asyncTask2.finish();
                    return;
                }
                return;
        }
    }
}
