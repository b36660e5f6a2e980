/*
 * Sends analytics events, screen views and user properties to Firebase Analytics and a Tealium
 * tracker, gated on the user's opt-in answer combined with a remote-config flag. start() clears
 * old subscriptions, begins collecting the combined consent flows and fetches the remote flag.
 * Until both consent inputs are known, both client references stay null and Tealium-bound calls
 * wait in pendingActions. When consent turns true the clients are created, the page type is set
 * and the queue is replayed in order; when it turns false the clients are dropped and the queue is
 * cleared. Firebase calls made while its client is null are skipped, not queued.
 */
package de.talvovio.meincongstar.shared.tracking

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import com.google.firebase.analytics.FirebaseAnalytics
import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.helpandservice.optin.OptInModel
import de.talvovio.meincongstar.shared.domain.Contract
import de.talvovio.meincongstar.shared.remoteconfig.RemoteConfig
import de.talvovio.meincongstar.shared.util.AppCoroutineScope
import de.talvovio.meincongstar.shared.util.addToComposite
import de.talvovio.meincongstar.shared.util.combineFlows
import de.talvovio.meincongstar.shared.util.isMainFlavor
import de.talvovio.meincongstar.shared.util.isPartnerFlavor
import de.talvovio.meincongstar.shared.util.isSecondPartnerFlavor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Open, like isTrackingEnabled, so subclasses can override that check.
 */
@ApplicationScope
@Singleton
open class Tracking @Inject constructor(
    private val application: Application,
    private val firebaseAnalyticsProvider: FirebaseAnalyticsProvider,
    private val tealiumProvider: TealiumProvider,
    private val optInModel: OptInModel,
    private val remoteConfig: RemoteConfig
) {

    /**
     * Volatile so that writes made by the collector in subscribeToChanges are seen by callers on
     * other threads; null means Firebase calls are skipped.
     */
    @Volatile
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * While null, Tealium calls are queued if isTrackingAllowed holds, otherwise dropped.
     */
    @Volatile
    private var tealiumTracker: TealiumTracker? = null

    /**
     * Tri-state consent derived in subscribeToChanges: null while either input is unknown,
     * otherwise opt-in AND remote flag.
     */
    private var userTrackingEnabled: Boolean? = null

    /**
     * Values set through setExtraProperty; a null value removes the key instead of storing it.
     */
    private val extraProperties = mutableMapOf<String, Any>()

    // Tealium calls made before the tracker is available, replayed once it is created
    private val pendingActions = ConcurrentLinkedQueue<TrackingAction>()
    /**
     * Remote flag; stays null until loadRemoteConfig delivers, and keeps its value if that request
     * fails.
     */
    private val trackingEnabledFlow: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * Holds the groups from the most recent trackViewEvent call.
     */
    var contentGroups: List<String> = listOf()

    /**
     * Holds the remote-config subscription, so start() can drop it before subscribing again.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Details become numbered keys from 1, e.g. ["a", "b"] gives event_detail_1 = a and
     * event_detail_2 = b; name is passed, so Tealium receives true as its third argument.
     */
    fun trackEventWithDetails(
        name: String,
        description: String,
        details: List<String>,
        type: TrackingEventType,
        category: String
    ) {
        trackEvent(category, type, description, details.mapIndexed { index, s -> "event_detail_${index + 1}" to s }.toMap(), name)
    }

    fun trackEvent(event: TrackingEvent) {
        trackEvent(event.category, event.type, event.description, event.params, event.name)
    }

    /**
     * View types are rejected; any other type uses name if given, otherwise the category joined
     * with the type's suffix by an underscore.
     */
    fun trackEvent(category: String? = null, type: TrackingEventType, description: String, params: Map<String, Any> = mapOf(), name: String? = null) {
        when (type) {
            TrackingEventType.View -> {
                throw IllegalStateException("Use trackViewEvent() for view events.")
            }
            else -> {
                val eventName = name ?: "${category}_${type.suffix}"
                val params = buildParams(params, type, description)

                firebaseAnalytics?.logEvent(eventName, params.toBundle())
                // The run block runs when the left side yields null, which covers a missing
                // tracker; the flag is true only when an explicit name was given.
                tealiumTracker?.trackEventSanitized(eventName, params, name != null) ?: run {
                    if (isTrackingAllowed()) {
                        pendingActions.add(TrackingAction.Event(eventName, params, name != null))
                    }
                }
            }
        }
    }

    fun trackViewEvent2(event: ViewEvent) {
        trackViewEvent(event.contentGroups, event.params, event.name, event.newTracking)
    }

    fun trackViewEvent(contentGroups: List<String>, params: Map<String, Any> = mapOf(), name: String = "", newTracking: Boolean = false) {
        // At most 8 groups are accepted; a ninth throws before anything is sent.
        if (contentGroups.size > 8) throw IllegalStateException("There are only 8 usable content groups!")

        val nParams = params.toMutableMap()
        this.contentGroups = contentGroups

        // The last content group always goes to content group 9
        contentGroups.forEachIndexed { index, s ->
            val key = if (index == contentGroups.lastIndex) "page_contentgroup_9" else ContentGroupKeys.byIndex[index + 1]
            nParams[key] = s
        }

        // An empty name falls back to page_view.
        val eventName = if (name.isEmpty()) "page_view" else name

        firebaseAnalytics?.logEvent(eventName, nParams.toBundle())
        tealiumTracker?.trackViewWithContentId(eventName, nParams, newTracking) ?: run {
            if (isTrackingAllowed()) {
                pendingActions.add(TrackingAction.ViewEvent(eventName, nParams, newTracking))
            }
        }
    }


    /**
     * Keeps at most the first 100 characters; null becomes an empty string.
     */
    fun truncateUrl(url: String?): String = url?.take(100).orEmpty()

    fun getExtraProperty(name: String): Any? {
        return extraProperties[name]
    }

    fun getScenarioParam(currentContract: Contract?): Pair<String, String> {
        return "szenario" to this.getScenarioName(currentContract)
    }

    /**
     * Only PRE_PAID gives Prepaid; a null contract or any other type gives Postpaid.
     */
    fun getScenarioName(currentContract: Contract?): String {
        return if (currentContract?.type == ContractType.PRE_PAID) "Prepaid" else "Postpaid"
    }

    /**
     * Clearing first keeps repeated start() calls from holding several remote-config
     * subscriptions.
     */
    fun start() {
        subscriptions.clear()

        subscribeToChanges()
        loadRemoteConfig()
    }

    /**
     * True only when the answer is exactly true; an unanswered (null) state counts as false.
     */
    open fun isTrackingEnabled(): Boolean = optInModel.optInAnswered.value == true

    /**
     * Defaults to false; the result goes into trackingEnabledFlow, which the collector in
     * subscribeToChanges reads.
     */
    private fun loadRemoteConfig() {
        addToComposite(
            remoteConfig.getBoolean("tealiumTrackingEnabled", false)
                .subscribeOn(Schedulers.io())
                .observeOn(rc.a_2.b())
                .subscribe({ trackingEnabled ->
                    trackingEnabledFlow.value = trackingEnabled
                }, ::onRemoteConfigError), subscriptions
        )
    }

    /**
     * Only logs, so consent stays null and Tealium calls keep queuing unless the flag arrives
     * later.
     */
    private fun onRemoteConfigError(e: Throwable) {
        Timber.e("Failed to get remote config with id '%s'", "tealiumTrackingEnabled")

    }

    /**
     * Maps the build flavor to page_type; an unrecognised flavor throws.
     */
    private fun setPageType() {
        val type = when {
            isMainFlavor() -> "alpha-net"
            isPartnerFlavor() -> "beta-net"
            isSecondPartnerFlavor() -> "gamma-net"
            else -> {
                throw IllegalStateException("Unknown flavor!")
            }
        }

        setExtraProperty("page_type", type, withTealium = true)
    }

    /**
     * Clearing with null still forwards null to Tealium when withTealium is set.
     */
    fun setExtraProperty(name: String, any: Any?, withTealium: Boolean = false) {
        if (any == null) {
            extraProperties.remove(name)
        } else {
            extraProperties[name] = any
        }

        if (withTealium) {
            tealiumTracker?.setUserPropertyFinal(name, any) ?: run {
                if (isTrackingAllowed()) {
                    pendingActions.add(TrackingAction.ExtraProperty(name, any))
                }
            }
        }
    }

    /**
     * Firebase only receives null or String values; other types reach only Tealium, and adToList
     * is kept as newTracking in the queued action.
     */
    fun setUserProperty(key: String, value: Any?, adToList: Boolean) {
        if (value == null || value is String) {
            firebaseAnalytics?.setUserProperty(key, value as String?)
        }

        tealiumTracker?.setUserPropertyIf(key, value, adToList) ?: run {
            if (isTrackingAllowed()) {
                pendingActions.add(TrackingAction.UserProperty(key, value, adToList))
            }
        }
    }

    // Calls are queued while consent is still unknown
    private fun isTrackingAllowed(): Boolean = userTrackingEnabled == null || userTrackingEnabled == true

    /**
     * Each emission of any of the three flows recomputes consent. Example: opt-in true and remote
     * null gives null, so clients are nulled but the queue is kept; opt-in true and remote false
     * gives false, so the queue is also cleared.
     */
    private fun subscribeToChanges() {
        AppCoroutineScope.scope.launch {
            combineFlows(optInModel.optInAnswered, trackingEnabledFlow, optInModel.lastSeenDate) { userEnabledTracking, remoteConfigTrackingEnabled, analysisId ->
                userTrackingEnabled = if (userEnabledTracking != null && remoteConfigTrackingEnabled != null) {
                    userEnabledTracking && remoteConfigTrackingEnabled
                } else null

                // Clients are created only on the change to true; setPageType runs before the
                // flush, so page_type reaches Tealium ahead of replayed calls.
                if (userTrackingEnabled == true) {
                    if (firebaseAnalytics == null) {
                        firebaseAnalytics = firebaseAnalyticsProvider.provide(application)
                    }
                    if (tealiumTracker == null) {
                        tealiumTracker = tealiumProvider.tracker
                        setPageType()
                        flushPendingActions()
                    }
                } else {
                    // Reached for both false and null consent.
                    tealiumTracker = null
                    firebaseAnalytics = null
                }

                if (userTrackingEnabled == false) {
                    pendingActions.clear()
                }

                // Because the else branch nulls both clients, these calls only reach a client when
                // consent is true.
                firebaseAnalytics?.setAnalyticsCollectionEnabled(userTrackingEnabled ?: false)
                tealiumTracker?.setTrackingEnabled(userTrackingEnabled ?: false)

                // Runs on every emission; with no tracker it is queued while consent is unknown
                // and dropped when it is false.
                setUserProperty("user_crm_id", analysisId, true)
            }.collect()
        }
    }

    /**
     * Long and Int are checked before the general Number case, so they keep their type; other
     * numbers such as a Float 3.5 are stored as the double 3.5. Lists are skipped and any other
     * type throws.
     */
    private fun Map<String, Any>.toBundle(): Bundle {
        val result = Bundle()
        entries.forEach {
            when (it.value) {
                is Boolean -> result.putBoolean(it.key, it.value as Boolean)
                is String -> result.putString(it.key, it.value as String)
                is Long -> result.putLong(it.key, it.value as Long)
                is Int -> result.putInt(it.key, it.value as Int)
                is Number -> result.putDouble(it.key, (it.value as Number).toDouble())
                // lists are skipped
                is List<*> -> {}
                else -> {
                    throw java.lang.IllegalArgumentException("Only strings and numbers are allowed as tracking parameter value types. ${it.value.javaClass} is NOT allowed.")
                }
            }
        }
        return result
    }

    /**
     * Caller params come last in the pair list, so a caller key named event_type or
     * event_description overrides the built-in value.
     */
    private fun buildParams(params: Map<String, Any>, type: TrackingEventType, description: String): Map<String, Any> {
        val nParams = mutableMapOf<String, Any>(
            "event_type" to type.type,
            "event_description" to description,
            *params.toList().toTypedArray()
        )

        return nParams
    }

    /**
     * Replays in FIFO order; poll returns null if another thread drained the queue first, which
     * matches no branch.
     */
    private fun flushPendingActions() {
        while (pendingActions.isNotEmpty()) {
            when (val action = pendingActions.poll()) {
                is TrackingAction.Event -> tealiumTracker?.trackEventSanitized(action.name, action.params, action.newTracking)
                is TrackingAction.ViewEvent -> tealiumTracker?.trackViewWithContentId(action.name, action.params, action.newTracking)
                is TrackingAction.UserProperty -> tealiumTracker?.setUserPropertyIf(action.name, action.value, action.newTracking)
                is TrackingAction.ExtraProperty -> tealiumTracker?.setUserPropertyFinal(action.name, action.value)
            }
        }
    }

    /**
     * One subclass per kind of Tealium call that can be deferred, holding the arguments needed to
     * replay it.
     */
    sealed class TrackingAction {
        data class Event(val name: String, val params: Map<String, Any>, val newTracking: Boolean) : TrackingAction()
        data class ViewEvent(val name: String, val params: Map<String, Any>, val newTracking: Boolean) : TrackingAction()
        data class UserProperty(val name: String, val value: Any?, val newTracking: Boolean) : TrackingAction()
        data class ExtraProperty(val name: String, val value: Any?) : TrackingAction()
    }

    /**
     * Parcelable form of a trackEvent call; params are limited to String values.
     */
    @Parcelize
    data class TrackingEvent(
        val category: String,
        val type: TrackingEventType,
        val name: String? = null,
        val description: String,
        val params: Map<String, String> = mapOf(),
        val newTracking: Boolean = false
    ) : Parcelable

    /**
     * Parcelable form of trackViewEvent arguments, consumed by trackViewEvent2.
     */
    @Parcelize
    data class ViewEvent(val contentGroups: List<String>, val params: Map<String, String> = mapOf(), val name: String = "", val newTracking: Boolean = false) : Parcelable
}
