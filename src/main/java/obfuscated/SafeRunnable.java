/*
 * Runnable base class that calls execute and passes any Exception it throws to the optional
 * FailureSink. With no sink the exception is dropped. Errors are not caught and still propagate.
 */
package obfuscated;

public abstract class SafeRunnable implements Runnable {

    public final FailureSink failureSink;

    public abstract void execute();

    public SafeRunnable(FailureSink failureSink) {
        this.failureSink = failureSink;
    }

    public SafeRunnable() {
        this.failureSink = null;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            FailureSink sink = this.failureSink;
            if (sink != null) {
                sink.setException(e);
            }
        }
    }
}
