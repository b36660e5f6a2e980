/*
 * Either logs a timestamped name itself or defers that logging to the owner's task queue,
 * depending on kind. Kind 0 records the entry on the core message pool's logger unless a stop
 * signal has fired. Any other kind submits a fresh kind-0 copy to the scheduler queue, so
 * recording happens when that queue runs it.
 */
package obfuscated;

public final class DispatchRunnable3 implements Runnable {
    /**
     * 0 records directly; every other value re-posts.
     */
    public final int kind;
    public final TrackerHost owner;
    public final long timestamp;
    public final String name;

    public DispatchRunnable3(TrackerHost owner, long timestamp, String name, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timestamp = timestamp;
        this.name = name;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CoreState core = this.owner.core;
                StopSignal stopSignal = core.stopSignal;
                // A missing stop signal counts as not stopped, so logging goes ahead.
                if (stopSignal == null || !stopSignal.stopped.get()) {
                    MessagePool messagePool = core.messagePool;
                    messagePool.logger.record(this.timestamp, this.name);
                }
                return;
            }
            default: {
                // Re-posts the work to the owner's queue, running the direct variant there.
                TaskQueue queue = this.owner.scheduler.queue;
                queue.submit(new DispatchRunnable3(this.owner, this.timestamp, this.name, 0));
                return;
            }
        }
    }
}
