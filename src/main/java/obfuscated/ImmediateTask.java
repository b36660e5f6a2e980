/*
 * Fetcher over a value fixed at construction. FutureUtils.immediate wraps the value, and execute
 * adds a TaskRunnable for the listener to that future, run on the given executor.
 */
package obfuscated;

import java.util.concurrent.Executor;

public final class ImmediateTask<T> implements Fetcher<T> {
    /**
     * Shared instance built from a null value.
     */
    public static final ImmediateTask EMPTY = new ImmediateTask(null);
    public final ValueFuture task;

    public ImmediateTask(Object obj) {
        this.task = FutureUtils.immediate(obj);
    }

    @Override // obfuscated.Fetcher
    public final void execute(Executor executor, Fetcher.Listener listener) {
        this.task.addListener(new TaskRunnable(1, this, listener), executor);
    }

    // The value never changes, so there is nothing to unregister.
    @Override // obfuscated.Fetcher
    public final void removeListener(Fetcher.Listener listener) {
    }

    @Override // obfuscated.Fetcher
    public final ValueFuture getRequest() {
        return this.task;
    }
}
