/*
 * Packages one of several deferred operations with its captured arguments and runs it when invoked
 * as a Kotlin Function0. The kind field picks the branch. Kind 0 refreshes a SaveableHolder's
 * registry, key, saver, value and inputs, and re-registers it when the registry or key moved. Kind
 * 1 builds a custom analytics event and then tracks it, queues it or drops it. Any other kind
 * forwards the stored arguments to ErrorStateHolder.showError, and every branch returns the Unit
 * instance.
 */
package obfuscated;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function0 {

    /**
     * Selects the branch in invoke; the six-argument constructor fixes it at 2, which takes the
     * error-display branch.
     */
    public final int kind;

    /**
     * What the casts in invoke expect depends on kind: a SaveableHolder for 0, an EventType that
     * may be null for 1, and an ErrorStateHolder otherwise.
     */
    public final Object receiver;
    /**
     * Holds the ValueTransformer saver for kind 0, the AnalyticsTracker for kind 1, and the
     * ScreenOwner for the error branch.
     */
    public final Object arg1;
    public final Object arg2;
    public final String tag;
    public final Object arg3;
    public final Object arg4;

    /**
     * General constructor; the arguments must match the casts of the chosen kind, or invoke fails
     * with a ClassCastException.
     */
    public DeferredAction(Object receiver, Object arg1, Object arg2, String tag, Object arg3, Serializable arg4, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.tag = tag;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * Places the arguments in the slots the default branch reads: the message in arg2 and the two
     * callbacks in arg3 and arg4.
     */
    public DeferredAction(ErrorStateHolder errorStateHolder, ScreenOwner screenOwner, String tag, ResourceMessage resourceMessage, Function0 function0, Function1 function1) {
        this.kind = 2;
        this.receiver = errorStateHolder;
        this.arg1 = screenOwner;
        this.tag = tag;
        this.arg2 = resourceMessage;
        this.arg3 = function0;
        this.arg4 = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ends true when the registry or the key was replaced; for example, the same registry with
        // key "a" changing to "b" first clears it and then sets it again, so the holder
        // re-registers.
        boolean changed = true;
        switch (this.kind) {
            case 0:
                SaveableHolder holder = (SaveableHolder) this.receiver;
                String key = this.tag;
                SaveableRegistry currentRegistry = holder.registry;
                SaveableRegistry newRegistry = (SaveableRegistry) this.arg2;
                if (currentRegistry != newRegistry) {
                    holder.registry = newRegistry;
                } else {
                    changed = false;
                }
                if (!KotlinChecks.equalsNullable(holder.key, key)) {
                    holder.key = key;
                    changed = true;
                }
                // Saver, value and inputs are overwritten every time and never trigger
                // re-registration on their own.
                holder.saver = (ValueTransformer) this.arg1;
                holder.value = this.arg3;
                holder.inputs = (Object[]) this.arg4;
                // Re-register when the registry or the key changed.
                SaveableRegistry.Registration registration = holder.entry;
                // A holder with no live registration stays unregistered; only an existing entry is
                // dropped and registered again.
                if (registration != null && changed) {
                    registration.unregister();
                    holder.entry = null;
                    holder.register();
                }
                return UnitValue.INSTANCE;
            case 1:
                int defaultFlags = AnalyticsTracker.defaultFlags;
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.arg1;
                KotlinChecks.requireParameter(analyticsTracker, "this$0");
                Map params = (Map) this.arg2;
                KotlinChecks.requireParameter(params, "$params");
                Map pageContentGroups = (Map) this.arg3;
                KotlinChecks.requireParameter(pageContentGroups, "$pageContentGroups");
                String name = (String) this.arg4;
                KotlinChecks.requireParameter(name, "$name");
                EventType eventType = (EventType) this.receiver;
                // A null event type maps to -1 and passes; only the type mapped to 1, the view
                // type according to the message, is rejected before any tracking.
                if ((eventType == null ? -1 : AnalyticsTracker.WhenMappings.eventTypeMapping[eventType.ordinal()]) == 1) {
                    throw new IllegalStateException("Use trackViewEvent() for view events.");
                }
                // The event type and description are put into the map returned here, so they
                // replace any params entries named event_type or event_description.
                Map eventParams = MapHelper.toMutableMap(params);
                if (eventType != null) {
                    eventParams.put("event_type", eventType.typeName());
                }
                String description = this.tag;
                if (description != null) {
                    eventParams.put("event_description", description);
                }
                // Page groups are merged last, so on a duplicate key the page value replaces the
                // tracker's value.
                Map contentGroups = MapHelper.toMutableMap(analyticsTracker.mapContentGroups(analyticsTracker.contentGroups));
                contentGroups.putAll(pageContentGroups);
                // Before tracking is ready the event is queued with wall-clock time; when tracking
                // is ready but disabled, the event is dropped.
                if (analyticsTracker.isTrackingNotReady()) {
                    analyticsTracker.pendingEventQueue.add(new AnalyticsTracker.Event.CustomEvent(System.currentTimeMillis(), name, eventParams, contentGroups));
                } else if (analyticsTracker.isTrackingEnabled()) {
                    // The live path timestamps with the tracker's clock, and the same millis go to
                    // both trackEvent and the session state event.
                    long millis = analyticsTracker.clock.millis();
                    analyticsTracker.eventTracker.trackEvent(millis, name, eventParams, contentGroups);
                    StateCell stateFlow = analyticsTracker.sessionStateMutable;
                    Object value;
                    // Retry until the new event replaces the observed state.
                    do {
                        value = stateFlow.getValue();
                        AnalyticsTracker.Event event = (AnalyticsTracker.Event) value;
                    } while (!stateFlow.areEqual(value, new AnalyticsTracker.Event.CustomEvent(millis, name, eventParams, contentGroups)));
                }
                return UnitValue.INSTANCE;
            // Every kind other than 0 and 1 lands here, not only 2.
            default:
                ((ErrorStateHolder) this.receiver).showError((ScreenOwner) this.arg1, this.tag, (ResourceMessage) this.arg2, (Function0) this.arg3, (Function1) this.arg4);
                return UnitValue.INSTANCE;
        }
    }
}
