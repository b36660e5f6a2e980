/*
 * Opens Link values either in a custom tab or in the in-app full-screen web screen. openLink
 * resolves the target URL, swapping it for a web-token redirect when the link requires one, and
 * launches it with or without a caller context. openWebScreen instead packs the URL and flags into
 * a Bundle and navigates to the web screen route.
 */
package obfuscated

import android.content.Context
import android.os.Bundle

import de.talvovio.meincongstar.core.domain.Link
import javax.inject.Inject

@DataClassAnnotation
class LinkNavigator @Inject constructor(
    @Inject private val urlLauncher: UrlLauncher,
    @Inject private val webTokenRepository: WebTokenRepository,
    @Inject private val tracking: AnalyticsTracker,
    @Inject private val navController: Navigator,
    @Inject private val authRepository: AuthRepository
) {
    suspend fun openLink(
        link: Link,
        context: Context? = null,
        resourceMessage: ResourceMessage? = null
    ) {
        // Access locking is set before the null-URL check, so it applies even when the link has no
        // URL and nothing opens.
        authRepository.setAccessLocked(true)

        val url = link.url ?: return
        // Tracking parameters are appended before the token request, and the returned redirect URL
        // is opened instead of the link's own URL.
        val targetUrl = if (link.requiresWebtoken) {
            val trackingUrl = tracking.appendTrackingParams(url)
            val webToken = webTokenRepository.requestWebToken(trackingUrl)
            webToken.redirectUrl
        } else {
            url
        }

        // With a context, the tab opens from that context. Without one, the launcher opens it from
        // the foreground.
        if (context != null) {
            urlLauncher.openCustomTab(context, targetUrl, resourceMessage)
        } else {
            urlLauncher.openCustomTabFromForeground(targetUrl, resourceMessage)
        }
    }

    fun openWebScreen(
        link: Link,
        closeWhenProcessIsFinished: Boolean = false,
        trackingData: WebViewTrackingData? = null,
        allowScreenshotting: Boolean = false
    ) {
        // A link without a URL is ignored. The web-token flag is passed on unresolved, a missing
        // trackingData becomes an empty content group, and contract invalidation on close is
        // always false.
        val url = link.url ?: return
        val bundle = Bundle()
        bundle.putString("argument_web_view_url", url)
        bundle.putBoolean("argument_web_view_requires_web_token", link.requiresWebtoken)
        bundle.putBoolean("argument_web_view_close_when_process_is_finished", closeWhenProcessIsFinished)
        bundle.putString("argument_web_view_tracking_content_group", trackingData?.contentGroup.orEmpty())
        bundle.putBoolean("argument_web_view_invalidate_contract_on_close", false)
        bundle.putBoolean("argument_web_view_allow_screenshotting", allowScreenshotting)
        navController.navigateToPath("full_screen_web_screen", bundle = bundle)
    }
}
