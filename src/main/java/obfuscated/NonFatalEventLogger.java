/*
 * Runnable that logs a debug message and then persists the given event for the session through the
 * owner's store, passing the fatal flag along.
 */
package obfuscated;

public final class NonFatalEventLogger implements Runnable {
    public final String sessionId;
    public final EventOwner owner;
    public final Report.Event.Details event;
    public final boolean isFatal;

    public NonFatalEventLogger(EventOwner eventOwner, Report.Event.Details details, String str, boolean z) {
        this.owner = eventOwner;
        this.event = details;
        this.sessionId = str;
        this.isFatal = z;
    }

    @Override
    public final void run() {
        EventOwner eventOwner = this.owner;
        // getClass throws if the owner is null, before anything is logged or persisted.
        eventOwner.getClass();
        Log2.logger.log("disk worker: log non-fatal event to persistence", null);
        eventOwner.store.persist(this.event, this.sessionId, this.isFatal);
    }
}
