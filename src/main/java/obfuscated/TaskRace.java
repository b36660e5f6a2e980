/*
 * Combines two task handles into one task that a shared listener completes. Each call makes a new
 * cancellation source, a completion bound to its token and an AtomicBoolean that starts false. It
 * registers the same listener, holding all three, on both handles through the shared pool and
 * returns the completion's task right away.
 */
package obfuscated;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRace {
    /**
     * Pool created once, with argument 1, in the static initializer and shared by every race call.
     */
    public static final PoolExecutor pool;

    private TaskRace() {
    }

    static {
        pool = new PoolExecutor(1);
    }

    public static TaskHandle race(final TaskHandle first, final TaskHandle second) {
        final CancellationSource cancellation = new CancellationSource();
        final TaskCompletion completion = new TaskCompletion<>(cancellation.token);
        final AtomicBoolean settled = new AtomicBoolean(false);
        final TaskListener listener = new TaskListener(6, completion, settled, cancellation);
        final PoolExecutor pool = TaskRace.pool;
        first.addListener(pool, listener);
        second.addListener(pool, listener);
        return completion.task;
    }
}
