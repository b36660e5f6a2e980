package obfuscated;

/**
 * Wraps a task so that its Releaser is released after the task runs, even when the task throws.
 */
class ReleasingRunnable implements Runnable {
    public final Releaser owner;
    public final Runnable task;

    public ReleasingRunnable(Releaser owner, Runnable runnable) {
        this.owner = owner;
        this.task = runnable;
    }

    @Override
    public final void run() {
        Releaser owner = this.owner;
        try {
            this.task.run();
        } finally {
            owner.release();
        }
    }
}
