package de.talvovio.meincongstar.core.util.link

import android.content.Context
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.domain.Link
import javax.inject.Inject
import obfuscated.ResourceMessage
import obfuscated.UrlLauncher

/**
 * Opens the backend's links for the screens: in a custom tab from the given context or from the
 * foreground activity, tracking the click with the given event; navController is the app's, for
 * links that open an in-app route.
 */
class LinkHelper @Inject constructor(
    val navController: NavController,
    private val urlLauncher: UrlLauncher,
) {

    fun openInChromeTab(link: Link, context: Context, trackingEvent: ResourceMessage) {
        urlLauncher.openCustomTab(context, checkNotNull(link.url) { "Link without url" }, trackingEvent)
    }

    fun openLink(link: Link, trackingEvent: ResourceMessage? = null) {
        urlLauncher.openCustomTabFromForeground(checkNotNull(link.url) { "Link without url" }, trackingEvent)
    }

    /** A page of the customer's account (the eSIM error's replacement card): in a custom tab, as [openLink]. */
    fun openWebView(link: Link) = openLink(link)
}
