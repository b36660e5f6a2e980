/*
 * Applies the user and remote-config tracking flags to an AnalyticsTracker. It first cancels
 * tracker.scope and installs a new scope, then branches on the combined flag. On true it sets up
 * or reuses the tealium instance, restarts its start job, grants consent, sends id, page, version
 * and device values, launches five subscriptions and replays queued events. On false it clears the
 * id, queue and data layer and withdraws consent. On null it only sets trackingEnabled to null.
 */
package obfuscated

import android.os.Build
import java.util.LinkedHashSet

@DebugInfo(
    className = "de.talvovio.meincongstar.core.tracking.Tracking\$handleTrackingStateUpdate\$2",
    sourceFile = "Tracking.kt",
    lineNumbers = [],
    methodName = "invokeSuspend"
)
internal class TrackingStateUpdate(
    private val tracker: AnalyticsTracker,
    private val userEnabledTracking: Boolean?,
    private val remoteConfigTrackingEnabled: Boolean?,
    continuation: Resumable<*>?
) : CoroutineLambda(2, continuation), DualFunction<TaskScope, Resumable<in UnitValue>, Any?> {

    override fun create(input: Any?, completion: Resumable<*>?): Resumable<*> {
        return TrackingStateUpdate(tracker, userEnabledTracking, remoteConfigTrackingEnabled, completion)
    }

    override fun invoke(p1: TaskScope, p2: Resumable<in UnitValue>): Any? {
        return (create(p1, p2) as TrackingStateUpdate).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        Scopes.cancel(tracker.scope, null)
        val supervisor = Jobs.supervisorJob()
        val mainImmediate = MainDispatcherLoader.dispatcher.getImmediate()
        // The replacement scope combines a new supervisor job with the immediate main dispatcher,
        // and every later launch in this method except the start job uses it.
        tracker.scope = Scopes.newScope(ContextApi.Element.Defaults.plus(supervisor as JobImpl, mainImmediate))

        // Only two non-null flags give a definite answer: true and true enable, and a false with a
        // non-null partner disables. A null on either side gives null, even if the other flag is
        // false.
        val bothEnabled: Boolean? = if (userEnabledTracking != null && remoteConfigTrackingEnabled != null) {
            userEnabledTracking && remoteConfigTrackingEnabled
        } else {
            null
        }

        if (bothEnabled == true) {
            val tealiumTracker = tracker.tealiumTracker
            val instanceState = tealiumTracker.instance
            val current = instanceState.getValue()
            val setup = tealiumTracker.setup
            // A new instance is built only when none is published and setup holds none. Its config
            // uses the PROD environment, the default collector and a GDPR consent policy. It is
            // registered under "tealium_instance" and kept on setup, so later enables reuse it.
            if (current == null) {
                var tealium = setup.tealium
                if (tealium == null) {
                    val environment = TealiumEnvironment.PROD
                    TrackingPreconditions.check()
                    val modules = LinkedHashSet<Any>()
                    val collectors = SetBuilders.linkedSetOf(arrayOf<CollectorFactory>(CollectorDefaults.DEFAULT))
                    val config = TealiumConfig(setup.context, environment, collectors, modules)
                    config.options.put("consent_manager_policy", ConsentPolicy.GDPR)
                    config.extraFeaturesEnabled = false
                    tealium = TealiumInstance(config)
                    TealiumInstance.instances.put("tealium_instance", tealium)
                    setup.tealium = tealium
                }
                // Before each publish, user_id, user_crm_id and wt_eid are removed from the data
                // layer, even on a reused instance.
                val dataLayer = tealium.dataLayer
                dataLayer.remove("user_id")
                dataLayer.remove("user_crm_id")
                dataLayer.remove("wt_eid")
                instanceState.setValue(tealium)
            }

            // Any earlier start job is cancelled first, leaving only the newest one uncancelled.
            // It runs on AppScope.INSTANCE rather than tracker.scope, so the scope reset above
            // does not stop it.
            val startJob = setup.startJob
            if (startJob != null) {
                (startJob as JobImpl).cancel(null)
            }
            setup.startJob = CoroutineLauncher.launch(AppScope.INSTANCE, null, null, TealiumStartLambda(setup, null), 3)

            tracker.tealiumTracker.setConsent(true)

            val everIdState = tracker.settings.everId
            // The id is kept in settings and reused across updates. With the clock at 1,234,567 ms
            // and a random 42, %08d pads to "00000042", giving "8123400000042".
            var everId = everIdState.getValue() as String?
            if (everId == null) {
                // "8" followed by the epoch seconds and eight random digits
                val seconds = (tracker.clock.millis() / 1000).toString()
                everId = "8" + seconds + String.format("%08d", RandomSource.DEFAULT.nextInt(99999999))
                everIdState.setValue(everId)
            }
            tracker.tealiumTracker.trackEvent("wt_eid", everId, false, true)
            val lastEvent = tracker.lastEvent
            // Each compare-and-set loop rereads lastEvent until the swap succeeds, so lastEvent
            // ends up holding the new event whatever another thread wrote in the meantime.
            do {
                val previous = lastEvent.getValue()
            } while (!lastEvent.compareAndSet(previous, AnalyticsTracker.Event.ExtraProperty(everId, "wt_eid")))

            TrackingPreconditions.check()
            tracker.tealiumTracker.trackEvent("page_type", "self-service", false, false)
            do {
                val previous = lastEvent.getValue()
            } while (!lastEvent.compareAndSet(previous, AnalyticsTracker.Event.ExtraProperty("self-service", "page_type")))

            tracker.tealiumTracker.trackEvent("page_variant", "original", false, true)

            val application = tracker.application
            val webViewVersion = WebViewVersions.getVersion(application)
            tracker.tealiumTracker.trackEvent("webview_version", webViewVersion, true, true)
            do {
                val previous = lastEvent.getValue()
            } while (!lastEvent.compareAndSet(previous, AnalyticsTracker.Event.ExtraProperty(WebViewVersions.getVersion(application), "webview_version")))

            val tealiumData = tracker.tealiumTracker
            tealiumData.trackEvent("app_version", "5.9.0", false, true)
            tealiumData.trackEvent("platform", "android", false, true)
            tealiumData.trackEvent("device_os_version", Build.VERSION.SDK_INT.toString(), false, true)

            // trackingEnabled turns true only after the base values are sent, and before the
            // subscriptions start and the queue is replayed.
            tracker.trackingEnabled.setValue(true)

            // These five run on tracker.scope and stop on the next update.
            CoroutineLauncher.launch(tracker.scope, null, null, CustomerValuesSubscription(tracker, null), 3)
            CoroutineLauncher.launch(tracker.scope, null, null, SessionPropertiesConfig(tracker, null), 3)
            val appScope = tracker.scope
            CoroutineLauncher.launch(appScope, null, null, SelectedContractSubscription(tracker, null), 3)
            CoroutineLauncher.launch(appScope, null, null, ExternalBrowserPreference(tracker, null), 3)
            CoroutineLauncher.launch(appScope, null, null, CustomerChangesSubscription(tracker, null), 3)

            // Replay the events queued while tracking was not yet enabled
            if (!tracker.pendingEvents.isEmpty()) {
                while (true) {
                    val queue = tracker.pendingEvents
                    if (queue.isEmpty()) {
                        break
                    }
                    val event = queue.poll() as AnalyticsTracker.Event?
                    do {
                        val previous = lastEvent.getValue()
                    } while (!lastEvent.compareAndSet(previous, event))

                    if (event is AnalyticsTracker.Event.CustomEvent) {
                        tracker.tealiumTracker.trackPageView(event.category, event.name, event.data, event.options)
                        continue
                    }
                    if (event is AnalyticsTracker.Event.PageViewEvent) {
                        tracker.tealiumTracker.trackPageContent(event.name, event.category, event.data)
                        continue
                    }
                    if (event !is AnalyticsTracker.Event.ExtraProperty) {
                        throw UnknownActionException()
                    }
                    tracker.tealiumTracker.trackEvent(event.value, event.key, true, true)
                }
            }
        } else if (bothEnabled == false) {
            // Disabling clears the stored everId, so the next enable generates a new one, and
            // drops queued events without sending them.
            tracker.trackingEnabled.setValue(false)
            tracker.settings.everId.setValue(null)
            tracker.pendingEvents.clear()

            val tealium = tracker.tealiumTracker.instance.getValue() as TealiumInstance?
            if (tealium != null) {
                val dataLayer = tealium.dataLayer
                if (dataLayer != null) {
                    // The keys are copied before the entries are cleared, so notifyRemoved still
                    // receives every removed key, and pendingKeys is emptied as well.
                    val entries = dataLayer.entries
                    val keys = CollectionExtensions.toSet(entries.keys)
                    entries.clear()
                    dataLayer.pendingKeys.clear()
                    dataLayer.notifyRemoved(keys)
                }
            }

            // Consent is withdrawn only when an instance has been published; otherwise setConsent
            // is not called.
            if (tracker.tealiumTracker.instance.getValue() != null) {
                tracker.tealiumTracker.setConsent(false)
            }
        } else {
            // With a null flag nothing is sent, cleared or launched: only trackingEnabled becomes
            // null, and the freshly created scope stays empty.
            tracker.trackingEnabled.setValue(null)
        }
        return UnitValue.INSTANCE
    }
}
