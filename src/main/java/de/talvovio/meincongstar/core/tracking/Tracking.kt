package de.talvovio.meincongstar.core.tracking

import android.app.Application
import android.os.Parcelable
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.remoteconfig.RemoteConfig
import de.talvovio.meincongstar.core.util.doOnCancellation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import obfuscated.ApplicationScope
import obfuscated.ContractCache
import obfuscated.FirebaseCrashlyticsWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import de.talvovio.meincongstar.shared.util.Clock
import javax.inject.Singleton
import de.talvovio.meincongstar.shared.util.StringHasher
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import obfuscated.UrlUtil
import obfuscated.Logger
import obfuscated.runAction

@Singleton
@HiltViewModel
class Tracking @Inject constructor(
    internal val application: Application,
    internal val systemDataStore: SystemDataStore,
    private val remoteConfig: RemoteConfig,
    internal val tealiumTracker: TealiumTracker,
    internal val clock: Clock,
    private val customerRepository: CustomerRepository,
    private val stringHasher: StringHasher,
    private val firebaseCrashlyticsWrapper: FirebaseCrashlyticsWrapper,
    private val contractCache: ContractCache,
) {

    companion object {
        /** Tracks the page whose path segments are [page], as a view event of those content groups. */
        fun trackPage(tracking: Tracking, page: List<String>) = tracking.trackViewEvent(page)
    }

    /**
     * True while the tracking state is not yet available or, with tracking enabled, the Tealium instance
     * or the Tealium device id is not yet available.
     */
    private val isNotReady: Boolean
        get() = trackingEnabled.value == null
                || (trackingEnabled.value == true
                && (tealiumTracker.instance.value == null
                || systemDataStore.trackingWtEid.value == null))

    /**
     * Tracks a path. This tracked path could be a domain based path.
     * But this tracked path could also be the name of a button or page used in the app.
     * If tracking is not initialized the path will be stored and are tracked later.
     *
     * @param name the path to track
     */
    fun trackEvent(
        name: String,
        eventType: TrackingEventType,
        description: String,
        params: Map<String, Any> = Collections.emptyMap(),
    ) = runAction {
        // Copy into a new map so the added keys never touch the caller's map; event_type and
        // event_description override same-named caller params.
        val eventParams = LinkedHashMap<String, Any>(params)
        eventParams["event_type"] = eventType.name
        eventParams["event_description"] = description
        productChangeState.flow.tryEmit(TrackingEvent.Event(name, eventParams))
        // While tracking is not ready the event is queued with the current params; once ready and
        // disabled it is dropped, never queued.
        if (isNotReady) {
            pendingEvents.add(TrackingEvent.Event(name, eventParams))
        } else if (isTrackingEnabled()) {
            tealiumTracker.trackEvent(clock.millis(), name, eventParams)
        }
    }

    /**
     * Tracks an event whose details are numbered as `event_detail_1`, `event_detail_2`, ...
     */
    fun trackEventWithDetails(
        name: String,
        description: String,
        details: List<String>,
        eventType: TrackingEventType,
    ) {
        val params = LinkedHashMap<String, Any>()
        // Numbering starts at 1, so details ["a", "b"] become event_detail_1 = "a" and
        // event_detail_2 = "b"; an empty list adds no detail keys.
        details.forEachIndexed { index, detail ->
            params["event_detail_${index + 1}"] = detail
        }
        trackEvent(name, eventType, description, params)
    }

    /**
     * Tracks a view event.
     */
    fun trackViewEvent(
        contentGroups: List<String>,
        params: Map<String, String> = Collections.emptyMap(),
        name: String = "",
    ) = runAction {
        // Remembered even when the view is queued or dropped, so the last requested groups always
        // win.
        this.contentGroups = contentGroups
        val viewParams = LinkedHashMap<String, Any>(params)
        // Content groups are numbered from 1 and override any same-named key passed in params.
        contentGroups.forEachIndexed { index, group ->
            viewParams["content_group_${index + 1}"] = group
        }
        productChangeState.flow.tryEmit(TrackingEvent.ViewEvent(name, viewParams))
        if (isNotReady) {
            pendingEvents.add(TrackingEvent.ViewEvent(name, viewParams))
        } else if (isTrackingEnabled()) {
            tealiumTracker.trackView(clock.millis(), name, viewParams)
        }
    }

    /** [trackEvent] under the names the option screens give its arguments. */
    fun track(event: String, type: TrackingEventType, callName: String, parameter: Map<String, Any>) =
        trackEvent(event, type, callName, parameter)

    /** A link's target as events report it: its first 100 characters. */
    fun formatLinkTarget(url: String): String = url.take(100)

    /** [formatLinkTarget] under the older screens' names. */
    fun buildLink(url: String): String = formatLinkTarget(url)

    fun trackingTarget(url: String): String = formatLinkTarget(url)

    fun trackingUrl(url: String): String = formatLinkTarget(url)

    fun createTrackingTarget(url: String): String = formatLinkTarget(url)

    /** [trackEvent] under the parameter names of the older screens. */
    @JvmName("trackEventOfCategory")
    fun trackEvent(category: String, action: TrackingEventType, name: String, data: Map<String, String>) =
        trackEvent(name = category, eventType = action, description = name, params = data)

    /**
     * Tracks a viewEvent.
     *
     * @param viewEvent the viewEvent to track
     */
    fun trackViewEvent(viewEvent: ViewEvent) =
        trackViewEvent(viewEvent.contentGroups, viewEvent.params, viewEvent.name)

    /**
     * Stores an extra property and, if requested, writes it to the Tealium data layer.
     * A null value removes the property.
     */
    fun setExtraProperty(
        name: String,
        value: Any?,
        setInDataLayer: Boolean = false,
        persistInDataLayer: Boolean = true
    ) = runAction {
        // The local map is updated before any data layer write, regardless of readiness or
        // tracking state.
        if (value == null) {
            extraProperties.remove(name)
        } else {
            extraProperties[name] = value
        }
        if (setInDataLayer) {
            // Removal reaches the data layer without waiting for readiness or the tracking state.
            if (value == null) {
                tealiumTracker.setDataLayer(null, name, persistInDataLayer)
            } else if (isNotReady) {
                // Queued properties are later written with persistence on, whatever
                // persistInDataLayer was.
                pendingEvents.add(TrackingEvent.ExtraProperty(name, value))
            } else if (isTrackingEnabled()) {
                tealiumTracker.setDataLayer(value, name, persistInDataLayer)
            }
        }
    }

    private val extraProperties = mutableMapOf<String, Any?>()

    /** The extra property stored under [name] (setExtraProperty), or null. */
    fun getExtraProperty(name: String): Any? = extraProperties[name]

    /**
     * All the tracking calls for events in [TealiumTracker] must happen only after the Tealium instance has been created.
     * If some part of the app requests a tracking call before the Tealium instance is ready, then those events
     * are put into a [ConcurrentLinkedQueue] and will be processed as soon as tracking gets enabled.
     */
    internal val pendingEvents: ConcurrentLinkedQueue<TrackingEvent> = ConcurrentLinkedQueue()

    /**
     * Queued work replayed in order once tracking becomes enabled; the timestamps keep the time of
     * the original call, not of the replay.
     */
    sealed class TrackingEvent {
        data class Event(
            val name: String,
            val params: Map<String, Any>,
            val timestamp: Long = System.currentTimeMillis()
        ) : TrackingEvent()

        data class ViewEvent(
            val name: String,
            val params: Map<String, Any>,
            val timestamp: Long = System.currentTimeMillis()
        ) : TrackingEvent()

        data class ExtraProperty(
            val name: String,
            val value: Any?
        )  : TrackingEvent()
    }

    /**
     * Parcelable so a view event can be passed in a bundle and tracked later via trackViewEvent.
     */
    @Parcelize
    data class ViewEvent(
        val contentGroups: List<String>,
        val params: Map<String, String> = Collections.emptyMap(),
        val name: String = "",
    ) : Parcelable

    /**
     * Combined tracking state: null while unknown, true only if both the user and the remote config enabled tracking.
     */
    internal val trackingEnabled: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /** The events as they are tracked, for the survey SDK's targeting (MedalliaSurvey). */
    val productChangeState = TrackedEvents()

    class TrackedEvents {
        val flow = MutableSharedFlow<TrackingEvent>(extraBufferCapacity = 64)
    }

    var contentGroups: List<String> = Collections.emptyList()
        private set

    /** we have own scope for handling cancel etc. */
    internal var coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Adds wt_eid and wt_t only while tracking is enabled and a device id exists; otherwise the
     * url is returned unchanged.
     */
    fun appendTealiumIds(url: String): String {
        return if (isTrackingEnabled()) {
            val eid = systemDataStore.trackingWtEid.value
            val time = clock.millis()
            val params = "wt_eid=$eid&wt_t=$time"
            if (eid != null) {
                UrlUtil.appendQuery(url, params)
            } else {
                Logger.e(
                    IllegalStateException("tealiumDeviceId is null although tracking is enabled"),
                    "tealiumDeviceId is null although tracking is enabled"
                )
                url
            }
        } else {
            url
        }
    }

    /**
     * The same ids as [appendTealiumIds], as parameters for the login request; empty while tracking
     * is disabled or no device id exists.
     */
    fun loginParameters(): Map<String, String> {
        val eid = systemDataStore.trackingWtEid.value
        return if (isTrackingEnabled() && eid != null) {
            mapOf("wt_eid" to eid, "wt_t" to clock.millis().toString())
        } else {
            emptyMap()
        }
    }

    /**
     * A null (unknown) state counts as disabled.
     */
    fun isTrackingEnabled(): Boolean = trackingEnabled.value == true

    /** Starts observing the tracking state. */
    fun initialize() = runAction {
        // Ties this class's own scope to the application scope, so its customer subscriptions stop
        // when the app scope is cancelled.
        ApplicationScope.doOnCancellation { coroutineScope.cancel() }
        subscribeToTrackingEnabledChanges()
    }

    private fun subscribeToTrackingEnabledChanges() {
        ApplicationScope.launch {
            // Re-evaluates whenever either the user choice or the remote config value changes.
            combine(
                systemDataStore.privacyTrackingEnabled,
                remoteConfig.getBoolean("tealiumTrackingEnabled", false)
            ) { userEnabledTracking, remoteConfigTrackingEnabled ->
                userEnabledTracking to remoteConfigTrackingEnabled
            }.collect { (userEnabledTracking, remoteConfigTrackingEnabled) ->
                handleTrackingStateUpdate(userEnabledTracking, remoteConfigTrackingEnabled)
            }
        }
    }

    internal fun subscribeToCustomerChange() {
        coroutineScope.launch {
            customerRepository.observeCustomer().collect { customer ->
                val hashedCustomerId = customer?.id?.let { stringHasher.hash(it) }
                setExtraProperty("customer_id", hashedCustomerId, setInDataLayer = true)
            }
        }
    }

    /**
     * The customer has no product type of its own: it is the one of the selected contract.
     */
    internal fun subscribeToValuesFromCustomer() {
        coroutineScope.launch {
            contractCache.state.collect { contract ->
                setExtraProperty("product_type", contract?.value?.product?.type?.name, setInDataLayer = true)
            }
        }
        coroutineScope.launch {
            contractCache.state.collect { contract ->
                firebaseCrashlyticsWrapper.setCustomKey("product_type", contract?.value?.product?.type?.name.orEmpty())
            }
        }
    }

}
