/*
 * Hands a finished task to a DispatchRunnable on the given executor, unless no listener was
 * supplied.
 */
package obfuscated;

import java.util.concurrent.Executor;

final class ExecutorDispatcher implements TaskCallback {

    public final Object lock = new Object();

    public final Executor executor;
    public final ResultListener listener;

    public ExecutorDispatcher(Executor executor, ResultListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onResult(Task task) {
        // Only the null check runs under the lock; execute is called after the lock is released,
        // so the runnable is never started while onResult holds it.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new DispatchRunnable(this, task));
    }
}
