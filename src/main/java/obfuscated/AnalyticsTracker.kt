/*
 * Turns the app's analytics calls into page-view, custom-event and extra-property Event objects,
 * and either hands each one to the injected TealiumEventSender or parks it in a pending queue.
 * Every event-producing method reaches dispatch inside runOnUiThread, and dispatch checks
 * isBlockingDataCollection on each call. The trackingEnabled flow holds the tracking state: null
 * means not yet known, and only true counts as enabled. The stored device id and the injected
 * clock feed getTealiumParameters, which appendTrackingParams turns into a query string for
 * outgoing URLs.
 */
package obfuscated

import android.app.Application
import android.content.res.Resources
import android.os.Parcelable
import de.talvovio.meincongstar.shared.util.StringHasher
import java.time.Clock
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@Singleton
class AnalyticsTracker @Inject constructor(
    private val application: Application,
    private val systemDataStore: SystemDataStore,
    private val remoteConfig: RemoteConfig,
    private val tealiumTracker: TealiumEventSender,
    private val clock: Clock,
    private val customerRepository: CustomerRepository,
    stringHasher: StringHasher,
    crashlyticsProvider: CrashlyticsProvider,
    private val contractSummariesRepository: CacheManager,
    private val resources: Resources,
    private val selectedContractRepository: ContractRepository,
    private val config: AppConfig,
    private val authRepository: AuthRepository
) {

    /**
     * Callers only get the read-only sessionState view of this flow.
     */
    private val sessionStateMutable = MutableStateFlow<Any?>(null)
    val sessionState: StateFlow<Any?> = sessionStateMutable.asStateFlow()
    /**
     * Holds properties stored with persist = true, in insertion order; setExtraProperty checks it
     * when overwrite is false.
     */
    private val pendingParams = LinkedHashMap<String, Any?>()
    /**
     * Holds events that dispatch defers while collection is blocked; a ConcurrentLinkedQueue lets
     * any thread add without locking.
     */
    private val pendingEventQueue = ConcurrentLinkedQueue<Event>()
    /**
     * Null means the tracking decision is still unknown, which isBlockingDataCollection treats as
     * blocking.
     */
    private val trackingEnabled = MutableStateFlow<Boolean?>(null)
    private var contentGroups: List<String> = emptyList()
    /**
     * The SupervisorJob keeps one failed child from cancelling the others, and Main.immediate runs
     * work without redispatch when already on the main thread.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    companion object

    fun appendTrackingParams(url: String): String {
        // takeIf turns an empty map into null, so tracking being off or a missing device id leaves
        // the URL untouched.
        val params = getTealiumParameters().takeIf { it.isNotEmpty() }
        if (params != null) {
            // For example, wt_eid=abc and wt_t=123 become "wt_eid=abc&wt_t=123".
            val query = params.map { (key, value) -> "$key=$value" }.joinToString("&")
            val result = UrlHelper.appendQuery(url, query)
            // If UrlHelper cannot build a result and returns null, the original url is returned.
            if (result != null) {
                return result
            }
        }
        return url
    }

    /**
     * Returns both keys only when tracking is exactly true and a device id exists; otherwise it
     * returns an empty map.
     */
    fun getTealiumParameters(): Map<String, String> {
        if (isTrackingEnabled()) {
            val wtEid = systemDataStore.trackingWtEid.value
            // An enabled state without a device id is logged as an error, not thrown.
            if (wtEid == null) {
                Logger.e(
                    IllegalStateException("tealiumDeviceId is null although tracking is enabled"),
                    "tealiumDeviceId is null although tracking is enabled"
                )
                return emptyMap()
            }
            // Read fresh from the injected clock on each call, so every URL gets its own
            // timestamp.
            val wtT = clock.millis().toString()
            return mapOf("wt_eid" to wtEid, "wt_t" to wtT)
        }
        return emptyMap()
    }

    fun isTrackingEnabled(): Boolean {
        // Both null (unknown) and false count as disabled.
        return trackingEnabled.value == true
    }

    // The group at the last index of groups goes to page_contentgroup_9, all others to their numbered key.
    fun mapContentGroups(groups: List<String>): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        // For example, ["a","b","c"] maps a to pageContentGroupKeys[1], b to
        // pageContentGroupKeys[2], and c to page_contentgroup_9; an empty list gives an empty map.
        groups.forEachIndexed { index, group ->
            map[if (index == groups.lastIndex) "page_contentgroup_9" else pageContentGroupKeys[index + 1]] = group
        }
        return map
    }

    fun setExtraProperty(
        name: String,
        value: Any?,
        persist: Boolean = false,
        overwrite: Boolean = true,
        sendEvent: Boolean = true
    ) {
        runOnUiThread {
            // With overwrite = false, a name already persisted is skipped entirely, and no event
            // is sent either; non-persisted names never block later calls.
            if (overwrite || !pendingParams.containsKey(name)) {
                if (persist) {
                    pendingParams[name] = value
                }
                if (sendEvent) {
                    dispatch(Event.ExtraProperty(name, value))
                }
            }
        }
    }

    fun isBlockingDataCollection(): Boolean {
        // Collection stays blocked until all three values are non-null.
        return trackingEnabled.value == null ||
            tealiumTracker.instanceFlow.value == null ||
            systemDataStore.trackingWtEid.value == null
    }

    fun trackEvent(name: String, description: String?, details: List<String>, type: EventType?) {
        val params = LinkedHashMap<String, String>()
        // Numbering starts at 1: ["x","y"] gives event_detail_1=x and event_detail_2=y.
        details.forEachIndexed { index, detail ->
            params["event_detail_${index + 1}"] = detail
        }
        track(name, type, description, params)
    }

    fun track(
        eventName: String,
        type: EventType?,
        description: String?,
        params: Map<String, String> = emptyMap(),
        pageContentGroups: Map<String, String> = emptyMap()
    ) {
        runOnUiThread {
            // The timestamp comes from System.currentTimeMillis, not the injected clock, and
            // params is copied into a new LinkedHashMap.
            dispatch(Event.CustomEvent(eventName, LinkedHashMap(params), System.currentTimeMillis(), pageContentGroups))
        }
    }

    fun trackView(contentGroups: List<String>, params: Map<String, String> = emptyMap()) {
        runOnUiThread {
            val viewParams = LinkedHashMap(params)
            // Content-group keys are added last, so they replace any same-named entry in params.
            viewParams.putAll(mapContentGroups(contentGroups))
            dispatch(Event.PageViewEvent(params = viewParams))
        }
    }

    fun trackWeblinkClicked(trackingData: WeblinkTrackingData) {
        val params = LinkedHashMap<String, String>()
        trackingData.details.forEachIndexed { index, detail ->
            params["event_detail_${index + 1}"] = detail
        }
        // For example, id "faq" gives the description "weblink_faq".
        track("weblink_clicked", EventType.Action, "weblink_" + trackingData.id, params)
    }

    // Events are held back until tracking state, tracker instance and device id are known.
    private fun dispatch(event: Event) {
        if (isBlockingDataCollection()) {
            pendingEventQueue.add(event)
        } else {
            tealiumTracker.track(event)
        }
    }

    sealed class Event {
        data class PageViewEvent(
            val name: String = "page_view",
            val params: LinkedHashMap<String, String>,
            val timestamp: Long = System.currentTimeMillis()
        ) : Event() {
            /**
             * The printed name is ViewEvent, not PageViewEvent.
             */
            override fun toString(): String {
                return "ViewEvent(name=$name, params=$params, timestamp=$timestamp)"
            }
        }

        data class CustomEvent(
            val name: String,
            val params: LinkedHashMap<String, String>,
            val timestamp: Long,
            val pageContentGroups: Map<String, String>
        ) : Event() {
            override fun toString(): String {
                // The printed name is Event, not CustomEvent.
                return "Event(name=$name, params=$params, timestamp=$timestamp, pageContentGroups=$pageContentGroups)"
            }
        }

        /**
         * Sent by setExtraProperty when sendEvent is true.
         */
        data class ExtraProperty(val name: String, val value: Any?) : Event()
    }

    @Parcelize
    data class ViewEvent(val contentGroups: List<String>, val params: Map<String, String> = emptyMap()) : Parcelable

    @Parcelize
    data class TrackingEvent(val name: String, val type: EventType?, val description: String?, val params: LinkedHashMap<String, String>) : Parcelable
}

/**
 * Launches in AppScope.instance and calls a single-argument trackEvent; it returns without waiting
 * for that call to finish.
 */
fun logEvent(
    event: String,
) {
    AppScope.instance.launch {
        trackEvent(event)
    }
}
