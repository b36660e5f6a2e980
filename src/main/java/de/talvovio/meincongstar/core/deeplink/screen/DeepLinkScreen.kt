package de.talvovio.meincongstar.core.deeplink.screen

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import kotlinx.coroutines.launch
import obfuscated.DeeplinkRegistry
import obfuscated.Logger
import obfuscated.NotificationHandler
import obfuscated.navigateHome

/**
 * The "deep_link" route MainActivityViewModel opens for an incoming link: it reads the link from
 * the activity intent (the route carries none) and opens the view the feature initializers
 * registered for its type in the DeeplinkRegistry, as DeepLinkHandler2.handleOpenView does.
 */
class DeepLinkScreen(arguments: Bundle) : BaseScreen(arguments) {

    override fun onCreateView(savedInstanceState: Bundle?): View {
        val uri = activity.intent.data ?: Uri.EMPTY
        activity.intent.data = null // remove deep link from intent so it will only be handled once
        val found = if ("openView".equals(uri.getQueryParameter("action"), true)) {
            injector.get<DeeplinkRegistry>().findByName(uri.getQueryParameter("type").orEmpty())
        } else null
        activity.lifecycleScope.launch {
            if (found == null) {
                // An unknown link ends on the dashboard with the unknown-link error.
                Logger.info("App can't handle deep link %s", uri.toString())
                navController.navigateHome()
                injector.get<NotificationHandler>().showErrorNotification(R.string.deep_link_unknown_error_message, null)
            } else {
                found.handler.handleForActivity(activity, found, uri, navController)
            }
        }
        return View(activity)
    }
}
