/*
 * Relays each status change reported to this ActivityTracker listener to the registry, wrapping
 * the status in a new StatusEvent on every call.
 */
package obfuscated;

public final class CallbackAdapter implements ActivityTracker.Listener {

    public final ListenerRegistry source;


    public CallbackAdapter(ListenerRegistry source) {

        this.source = source;
    }


    @Override
    public final void onStatusChanged(ActivityTracker.ActivityStatus status) {

        this.source.dispatch(new StatusEvent(status));
    }
}
