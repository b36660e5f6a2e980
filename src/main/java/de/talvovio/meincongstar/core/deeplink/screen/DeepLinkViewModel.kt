/*
 * Routes the deep link that launched MainActivity: picks a pending link or the intent's data,
 * rejects links neither supported nor universal, rewrites the custom scheme to https and
 * dispatches to the universal, dynamic or fallback handler; other exceptions lead to the
 * unsupported-link path.
 */
package de.talvovio.meincongstar.core.deeplink.screen

import android.content.Intent
import android.net.Uri
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.MainActivity
import obfuscated.DeepLinkChecks
import obfuscated.DeepLinkSupport
import obfuscated.Logger
import java.util.concurrent.CancellationException

internal suspend fun DeepLinkViewModel.handleDeepLink(activity: MainActivity) {
    val intent: Intent = activity.intent
    // A pending link stored in productChangeState wins over the intent's data; Uri.EMPTY marks
    // that neither is present.
    var deepLink =
        productChangeState.data.pendingDeepLink.value ?: intent.data ?: Uri.EMPTY
    intent.data = null // remove deep link from intent so it will only be handled once
    if (deepLink == Uri.EMPTY) {
        handleEmptyDeepLink()
        return
    }
    productChangeState.setPendingDeepLink(deepLink)
    val resources = activity.resources
    try {
        if (!DeepLinkChecks.isSupported(deepLink, resources) &&
            !DeepLinkSupport.isUniversalLink(deepLink, resources)
        ) {
            handleUnsupportedDeepLink(
                activity, null, deepLink
            )
            return
        }
        val deepLinkScheme = resources.getString(R.string.deep_link_scheme)
        // A link using the configured deep_link_scheme is rebuilt with https, keeping host, path
        // and query.
        deepLink =
            if (deepLink.getScheme() == deepLinkScheme) deepLink.buildUpon().scheme("https")
                .build() else deepLink
        if (DeepLinkSupport.isUniversalLink(deepLink, resources)) {
            handleUniversalLink(deepLink, activity)
        } else if (DeepLinkChecks.isDynamicLink(deepLink)) {
            handleDynamicLink(deepLink, activity)
        } else {
            handleDeepLinkFallback(deepLink, activity)
        }
    } catch (e: CancellationException) {
        Logger.warn(
            e,
            "This function was called more than once, cancelling previous attempt"
        )
    } catch (e: Exception) {
        Logger.error(e, "Opening Deep link %s failed!", deepLink.toString())
        handleUnsupportedDeepLink(
            activity, null, deepLink
        )
    }
}
