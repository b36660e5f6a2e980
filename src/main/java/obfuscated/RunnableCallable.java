package obfuscated;

import java.util.concurrent.Callable;

/**
 * Simple Callable wrapper to adapt a Runnable.
 */
class RunnableCallable implements Callable {
    public final Runnable mTask;

    public RunnableCallable(Runnable task) {
        this.mTask = task;
    }

    @Override
    public final Object call() {
        this.mTask.run();
        return null;
    }
}
