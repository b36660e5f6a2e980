package de.talvovio.meincongstar.core.deeplink.screen

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import de.talvovio.deeplinks.TalvovioDeepLinks
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.shared.util.DynamicLinksProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import obfuscated.DeeplinkRegistry
import obfuscated.Logger
import obfuscated.NavOptions
import obfuscated.NavRoute
import obfuscated.NotificationHandler
import obfuscated.PopUpTo
import obfuscated.UrlLauncher
import obfuscated.combine
import obfuscated.navigateHome
import okhttp3.Headers
import okhttp3.OkHttpClient

/**
 * The "deep_link" route MainActivityViewModel opens for an incoming link: it reads the link from
 * the activity intent (the route carries none) and dispatches its action as
 * DeepLinkHandler2.handleDeepLinkUri does: openView opens the view the feature initializers
 * registered for its type in the DeeplinkRegistry, openBrowser opens a whitelisted target in the
 * browser, openwebview opens a whitelisted target in the app's web view (the "WEB_VIEW" view).
 * A short link is first resolved to its long link, as DeepLinkHandler2.resolveAndRoute does.
 */
class DeepLinkScreen(arguments: Bundle) : BaseScreen(arguments) {

    override fun onCreateView(savedInstanceState: Bundle?): View {
        val uri = activity.intent.data ?: Uri.EMPTY
        activity.intent.data = null // remove deep link from intent so it will only be handled once
        activity.lifecycleScope.launch { handleDeepLinkUri(resolveShortLink(uri) ?: uri) }
        return View(activity)
    }

    // A short link (an applinks.* or *.page.link host, as DeepLinkResolver tells them) is asked of
    // the deep-link service at the link's host (the backend's, when talvovio.backend.url is set) and
    // of Firebase, within 10 s, as DeepLinkTracker.handleUriAsync does.
    private suspend fun resolveShortLink(uri: Uri): Uri? {
        val host = uri.host ?: return null
        if (!host.startsWith("applinks.") && !host.endsWith("page.link")) return null
        val base = System.getProperty("talvovio.backend.url")?.let { Uri.parse("$it/deeplinks") }
            ?: uri.buildUpon().path("").query("").build()
        val deepLinks = TalvovioDeepLinks(OkHttpClient(), injector.get<DynamicLinksProvider>().getFirebaseDynamicLinks())
        return withTimeoutOrNull(10000L) { deepLinks.resolveDeepLink(base, uri, Headers.headersOf(), Dispatchers.IO) }
    }

    private suspend fun handleDeepLinkUri(uri: Uri) {
        val action = uri.getQueryParameter("action")
        val target = uri.getQueryParameter("target")
        val whitelisted = target != null && isHostWhitelisted(target)
        if ("openView".equals(action, true)) {
            handleOpenView(uri)
        } else if ("openBrowser".equals(action, true) && whitelisted && uri.getQueryParameter("webtoken") == "true") {
            // A target that needs a web token opens through the deep_link_browser route, over the
            // dashboard (the contracts without a selected contract), as DeepLinkHandler2 stacks it.
            val loggedIn = injector.get<AuthRepository>().isLoggedIn() && injector.get<SystemDataStore>().getSelectedContractId() != "-1"
            val browser = NavRoute(if (loggedIn) "/dashboard/deep_link_browser" else "/contracts/deep_link_browser", bundleOf("UniversalLink" to target))
            navController.navigate(combine(combine(NavOptions(6, false), PopUpTo("dashboard")), browser))
        } else if ("openBrowser".equals(action, true) && whitelisted) {
            activity.startActivity(UrlLauncher.createViewIntent(activity, Uri.parse(target).toString()))
            navController.navigateHome()
        } else if ("openwebview".equals(action, true) && whitelisted) {
            handleOpenView(uri.buildUpon().appendQueryParameter("type", "WEB_VIEW").build())
        } else {
            showUnknownLinkError(uri)
        }
    }

    private suspend fun handleOpenView(uri: Uri) {
        val found = injector.get<DeeplinkRegistry>().findByName(uri.getQueryParameter("type").orEmpty())
        if (found == null) {
            showUnknownLinkError(uri)
        } else {
            found.handler.handleForActivity(activity, found, uri, navController)
        }
    }

    // A target counts when its host is an entry of the whitelist or a subdomain of one.
    private fun isHostWhitelisted(target: String): Boolean {
        val host = Uri.parse(target).host?.lowercase() ?: return false
        return activity.resources.getStringArray(R.array.target_host_whitelist)
            .any { host == it.lowercase() || host.endsWith("." + it.lowercase()) }
    }

    // An unknown link ends on the dashboard with the unknown-link error.
    private fun showUnknownLinkError(uri: Uri) {
        Logger.info("App can't handle deep link %s", uri.toString())
        navController.navigateHome()
        injector.get<NotificationHandler>().showErrorNotification(R.string.deep_link_unknown_error_message, null)
    }
}
