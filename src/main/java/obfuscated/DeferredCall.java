/*
 * A runnable task that captures a scheduler and a float at construction, then passes that float to
 * the scheduler's scroll method when it runs.
 */
package obfuscated;

public final class DeferredCall implements FrameScheduler.Task {

    public final FrameScheduler source;
    public final float amount;

    public DeferredCall(FrameScheduler scheduler, float distance) {
        this.source = scheduler;
        this.amount = distance;
    }

    @Override
    public final void run() {
        boolean tracing = FrameScheduler.DEBUG;
        this.source.scroll(this.amount);
    }
}
