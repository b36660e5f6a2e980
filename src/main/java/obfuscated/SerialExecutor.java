/*
 * Queues submitted tasks and passes them to the executor service one at a time in submission
 * order. Each task is wrapped so that when it ends, even by throwing, the wrapper takes the shared
 * lock and starts the next queued task. The lock guards both the queue and the active-task field.
 */
package obfuscated;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;

/**
 * Runs submitted tasks one after another on the given executor service.
 */
public class SerialExecutor implements TaskExecutor2 {
    public final ArrayDeque<Runnable> taskQueue;
    public final ExecutorService executor;
    public final Object lock;
    /**
     * Null means no task is running; execute starts the chain only in that state, so a second
     * submission while one runs just waits in the queue.
     */
    public Runnable activeTask;

    public SerialExecutor(ExecutorService executor) {
        this.executor = executor;
        this.taskQueue = new ArrayDeque<>();
        this.lock = new Object();
    }

    @Override
    public final void execute(Runnable command) {
        synchronized (this.lock) {
            this.taskQueue.add(new SerialRunnable(this, command));
            if (this.activeTask == null) {
                this.scheduleNext();
            }
        }
    }

    /**
     * Callers must hold the lock. An empty queue sets the active task back to null, so the next
     * execute call restarts the chain.
     */
    public final void scheduleNext() {
        this.activeTask = (Runnable) this.taskQueue.poll();
        if (this.activeTask != null) {
            this.executor.execute(this.activeTask);
        }
    }

    public static class SerialRunnable implements Runnable {
        public final Runnable task;
        public final SerialExecutor owner;

        public SerialRunnable(SerialExecutor owner, Runnable task) {
            this.owner = owner;
            this.task = task;
        }

        @Override
        public final void run() {
            try {
                this.task.run();
            } finally {
                synchronized (this.owner.lock) {
                    this.owner.scheduleNext();
                }
            }

        }
    }
}
