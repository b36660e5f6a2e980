package de.talvovio.meincongstar.shared.tracking

import de.talvovio.meincongstar.core.tracking.Tracking

/*
 * The forms in which the reset password screens call the app's tracking.
 */

/** An event of [category] with its [key] and [variables] as parameters. */
fun Tracking.trackEvent(category: String, event: TrackingEventType, key: String, variables: Map<String, String>) =
    trackEvent(name = category, eventType = event, description = key, params = variables)

/** A user action of [category], described by [key]. */
fun Tracking.trackAction(category: String, event: TrackingEventType, key: String) =
    trackEvent(name = category, eventType = event, description = key)

/** A page view with the given content groups, e.g. ("Login", "Passwort zurücksetzen - Schritt 1 / 3"). */
fun Tracking.encodeForTracking(url: String): String = java.net.URLEncoder.encode(url, "UTF-8")

fun Tracking.trackView(vararg contentGroups: String) = trackViewEvent(contentGroups.toList())

/** A page view of [assetCluster] in [assetArea], e.g. ("Tarifwechsel", "Tarifwechsel: Bestätigung"). */
fun Tracking.trackView(assetArea: String, assetCluster: String) = trackViewEvent(listOf(assetArea, assetCluster))

/** A page view of [subCategory] in [mainTrackingCategory], e.g. ("meine Daten", "Bankverbindung"). */
@JvmName("trackPageView")
fun trackView(tracking: Tracking, mainTrackingCategory: String, subCategory: String) = tracking.trackView(mainTrackingCategory, subCategory)

/** Same as [trackView]. */
fun Tracking.trackScreenView(vararg contentGroups: String) = trackViewEvent(contentGroups.toList())

/** The [url] with the tracking ids the web pages read appended. */
fun Tracking.withTrackingParams(url: String): String = appendTealiumIds(url)

/**
 * This web address with the tracking ids the web pages read (wt_eid, the Tealium id, and wt_t, the
 * time), as [Tracking.appendTealiumIds] adds them; unchanged while tracking is off or no id exists.
 */
fun String.getContentGroupKey(
    systemDataStore: de.talvovio.meincongstar.shared.SystemDataStore,
    clock: de.talvovio.meincongstar.shared.util.Clock
): String {
    val eid = systemDataStore.tealiumTraceIdObservable.toBlocking().first()
    return if (systemDataStore.getEventTrackingFlow().value == true && eid != null) {
        obfuscated.UrlUtil.appendQuery(this, "wt_eid=$eid&wt_t=${clock.millis()}")
    } else this
}
