/*
 * Opens web links in a Custom Tab pinned to the provider package, or else through a plain view
 * intent, after every URL passes through resolveUrl. openCustomTab and openCustomTabFromForeground
 * use openCustomTabOrBrowser, and openUrl uses openWithFallback. Both launch paths turn a missing
 * handler into an error notification instead of throwing, and call trackWeblinkClick only after
 * the activity has started.
 */
package obfuscated

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.util.ForegroundActivityProvider
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@DataClassAnnotation
class UrlLauncher @Inject constructor(
    @NonNullAnnotation val foregroundActivityProvider: ForegroundActivityProvider,
    @NonNullAnnotation val notificationHandler: NotificationHandler,
    @NonNullAnnotation val tracking: Tracking,
    @NonNullAnnotation val authRepository: AuthRepository,
) {

    /**
     * This never asks for a result. The built intent is still returned to the caller.
     */
    fun openCustomTab(
        context: Context,
        url: String,
        trackingEvent: ResourceMessage? = null
    ) = openCustomTabOrBrowser(context, url, false, trackingEvent)

    fun openCustomTabOrBrowser(
        context: Context,
        url: String,
        forResult: Boolean = false,
        trackingEvent: ResourceMessage? = null
    ): Intent {
        // Both branches use the resolved string, so tracking ids reach the Custom Tab and the
        // fallback intent alike.
        val resolvedUrl = resolveUrl(url)
        val uri = Uri.parse(resolvedUrl)

        // A non-null provider package means some installed app supports Custom Tabs; otherwise the
        // plain view intent from createViewIntent is used.
        val intent = if (CustomTabsClient.getPackageName(context, null) != null) {
            CustomTabsIntent.Builder().apply {
                setShowTitle(true)

                setToolbarColor(context.getColor(R.color.primary))

                setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left)

                setExitAnimations(
                    context,
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right
                )
            }.build().intent.apply {
                data = uri
                setPackage(CustomTabsClient.getPackageName(context, null))
            }
        } else {
            createViewIntent(context, resolvedUrl)
        }

        try {
            // Access is locked before any launch attempt, and this method does not unlock it on
            // any path, including the failure path.
            authRepository.setAccessLocked(true)
            if (forResult && context is Activity) {
                context.startActivityForResult(intent, 0)
            } else if (forResult && context !is Activity) {
                AppLogger.log("To open a custom tab for result you need to pass in an Activity!")
                context.startActivity(intent)
            } else {
                context.startActivity(intent)
            }
            // Tracking runs only when the start returned without throwing.
            trackingEvent?.let { trackWeblinkClick(it) }
        } catch (activityNotFoundException: ActivityNotFoundException) {
            // When no activity can handle the intent, an error notification is shown and the
            // intent is still returned.
            val errorMessage = context.getString(R.string.browser_not_installed)
            notificationHandler.showErrorNotificationWithMessage(errorMessage, null)
        }

        return intent
    }

    /**
     * Opens a url in a custom tab using the current foreground activity, which must exist.
     */
    fun openCustomTabFromForeground(url: String, trackingEvent: ResourceMessage? = null) {
        // Throws IllegalStateException when no activity is in the foreground, before any URL work
        // happens.
        val context = foregroundActivityProvider.getForegroundActivity()
            ?: throw IllegalStateException("launchUrlInCustomTab: Activity is null")
        openCustomTabOrBrowser(context, url, trackingEvent = trackingEvent)
    }

    fun openUrl(context: Context, url: String, trackingEvent: ResourceMessage? = null) {
        // Uses a plain view intent, no Custom Tab, with the default error text.
        openWithFallback(context, url, trackingEvent = trackingEvent)
    }

    fun openWithFallback(
        context: Context,
        url: String,
        fallbackText: String? = null,
        trackingEvent: ResourceMessage? = null
    ) {
        val uri = Uri.parse(resolveUrl(url))
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            trackingEvent?.let { trackWeblinkClick(it) }
        } catch (activityNotFoundException: ActivityNotFoundException) {
            // A fallbackText from the caller replaces the default browser-missing string.
            val errorMessage = fallbackText ?: context.getString(R.string.browser_not_installed)
            notificationHandler.showErrorNotificationWithMessage(errorMessage, null)
        }
    }

    fun trackWeblinkClick(trackingEvent: ResourceMessage) {
        val actionVars = trackingEvent.args
        val details = mutableMapOf<String, String>()
        // Arguments are numbered from one: args ["a", "b"] yield event_detail_1 = a and
        // event_detail_2 = b.
        actionVars.forEachIndexed { index, value ->
            details["event_detail_${index + 1}"] = value
        }
        // The description prefixes the event name, so the name "faq" becomes "weblink_faq".
        tracking.trackEvent(
            "weblink_clicked",
            TrackingEventType.Action,
            description = "weblink_" + trackingEvent.name,
            params = details
        )
    }

    fun resolveUrl(url: String): String {
        fun handleUrl(s: String): String {
            val uri = Uri.parse(s)
            // containsMatchIn matches anywhere in the host, so extra subdomain prefixes still
            // count. A URI without a host yields false.
            val isPrimaryHost =
                uri.host?.let { Regex("www\\.(telco|agency|agencydev)\\.example").containsMatchIn(it) } ?: false
            val isAppMdnHost =
                uri.host?.let { Regex("app-sim\\.agencydev\\.example").containsMatchIn(it) } ?: false

            // pathSegments.contains compares whole segments, so only a segment exactly equal to
            // the service name skips the ids. Hosts that do not match either pattern are returned
            // unchanged.
            return if ((isPrimaryHost || isAppMdnHost) && !Uri.parse(s).pathSegments.contains("telco-rest-service")) {
                tracking.appendTealiumIds(s)
            } else {
                s
            }
        }
        return handleUrl(url)
    }

    companion object {
        /**
         * An https address used only as a probe in createViewIntent, to list the apps that handle
         * generic web links.
         */
        private const val urlWithSchemaThatNormallyShouldntExist = "https://www.this-host-really-shouldnt-exist.de"

        /**
         * Builds a view intent for [url] and targets it at the first exported activity of another app
         * that can open a placeholder web address.
         */
        internal fun createViewIntent(context: Context, url: String) =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            ).apply {
                // The two flags are separate bits, so xor sets both: the target starts in a new
                // task that is cleared first.
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK xor Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Querying with the probe address instead of url finds general web handlers rather
                // than apps that claim this specific link.
                val possibleUri = Intent(Intent.ACTION_VIEW, Uri.parse(urlWithSchemaThatNormallyShouldntExist))
                val resolveInfoList: List<ResolveInfo> = context.packageManager
                    .queryIntentActivities(possibleUri, PackageManager.MATCH_ALL)
                for (resolveInfo in resolveInfoList) {
                    val info: ActivityInfo = resolveInfo.activityInfo
                    // The first exported activity from another package wins. If none qualifies, no
                    // package is set and normal intent resolution applies.
                    if (info.packageName.equals(context.packageName).not() && info.exported) {
                        setPackage(info.packageName)
                        break
                    }
                }
            }
    }
}
