/*
 * Deferred update that writes one key into an AnalyticsTracker's pending parameter map. When
 * publish is set, it also forwards the key and value to the tracker's event sender and session
 * state, or queues the value while tracking is not ready.
 */
package obfuscated;

import java.util.Map;

import kotlin.jvm.functions.Function0;

// Lambda: update a navigation/analytics map and dispatch the change to a tracker
public final class MapUpdateAction implements Function0
{
    public final AnalyticsTracker owner;
    public final Object value;
    public final String key;
    public final boolean notifyAll;
    public final boolean persist;
    public final boolean publish;

    public MapUpdateAction(final Object value, final AnalyticsTracker owner, final String key, final boolean publish, final boolean persist, final boolean notifyAll) {
        super();
        this.value = value;
        this.owner = owner;
        this.key = key;
        this.publish = publish;
        this.persist = persist;
        this.notifyAll = notifyAll;
    }

    @Override
    public final Object invoke() {
        final int defaultFlags = AnalyticsTracker.defaultFlags;
        final AnalyticsTracker owner = this.owner;
        final String key = this.key;
        final Map pendingParams = owner.pendingParams;
        final Object o = this.value;
        // A null value removes the key instead of storing null.
        if (o == null) {
            pendingParams.remove(key);
        }
        else {
            pendingParams.put(key, o);
        }
        if (this.publish) {
            final MutableState2 sessionStateMutable = owner.sessionStateMutable;
            final TealiumEventSender tealiumTracker = owner.tealiumTracker;
            final boolean persist = this.persist;
            // A removal is sent at once with the last flag forced to true, whatever notifyAll
            // holds. It also skips the readiness and enabled checks that a non-null value goes
            // through.
            if (o == null) {
                tealiumTracker.trackEvent(key, null, persist, true);
                MutableState2 mutableState2;
                Object o2;
                // Re-reads the session state and calls areEqual with a new ExtraProperty for the
                // key until it returns true, in the shape of a compare-and-set retry.
                do {
                    mutableState2 = sessionStateMutable;
                    o2 = sessionStateMutable.getValue();
                } while (!mutableState2.areEqual(o2, new AnalyticsTracker.Event.ExtraProperty(null, key)));
            }
            else if (owner.isTrackingNotReady()) {
                // Before tracking is ready, non-null values are queued as ExtraProperty events.
                // When tracking is ready but not enabled, nothing is published, although the map
                // is still updated.
                owner.pendingEventQueue.add(new AnalyticsTracker.Event.ExtraProperty(o, key));
            }
            else if (owner.isTrackingEnabled()) {
                tealiumTracker.trackEvent(key, o, persist, this.notifyAll);
                MutableState2 mutableState3;
                Object o3;
                do {
                    mutableState3 = sessionStateMutable;
                    o3 = sessionStateMutable.getValue();
                } while (!mutableState3.areEqual(o3, new AnalyticsTracker.Event.ExtraProperty(o, key)));
            }
        }
        return UnitValue.INSTANCE;
    }
}
