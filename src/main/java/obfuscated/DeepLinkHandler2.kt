/*
 * Routes an incoming deep link URI to an in-app screen, an external browser, a web view or a
 * custom action. resolveAndRoute first passes the URI through the dynamic link resolver and logs
 * fallback links. It then either launches DeepLinkUnsupportedCheck when a requiredAppVersion is
 * present, or hands the URI to handleDeepLinkUri, which dispatches on the "action" query
 * parameter. Browser and web view targets must pass the host whitelist from resources, and
 * rejected links reset the back stack to the dashboard and show an error. requiresLogin and
 * deepLinkUri live in SavedStateHandle under their own keys.
 */
package obfuscated

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.MainActivity
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
public class DeepLinkHandler2 @Inject constructor(
    private val urlLauncher: UrlLauncher,
    private val dynamicLinkResolver: DynamicLinkResolver,
    private val appUpdateHelper: DeepLinkRepository,
    private val systemDataStore: SystemDataStore,
    private val authRepository: AuthRepository,
    private val customActionMapper: CustomActionMapper,
    private val deeplinkRegistry: DeeplinkRegistry,
    private val navController: AppNavigator,
    private val notificationHandler: NotificationHandler,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Stored under the SavedStateHandle key "requiresLogin" with default false; handleOpenView
     * sets it from the matched registry entry.
     */
    public val requiresLogin: MutableStateFlow<Boolean> = savedStateHandle.getMutableStateFlow(
        "requiresLogin", false
    )

    /**
     * Stored under the key "deepLinkUri" and starts as null; no method of this class writes it.
     */
    public val deepLinkUri: MutableStateFlow<Uri?> = savedStateHandle.getMutableStateFlow(
        "deepLinkUri", null
    )

    public var job: TaskJob? = null

    private suspend fun resolveAndRoute(uri: Uri, currentActivity: MainActivity) {
        // Falls back to the original URI when the resolver returns null, so routing always has a
        // URI to work with.
        val updatedUri = dynamicLinkResolver.handleUriAsync(uri) ?: uri
        // Checks the fallback flag on the resolved URI but logs the original URI, which is the
        // link the user opened.
        reportInvalidLink(updatedUri, uri)

        // takeIf treats an empty value as absent, so a link with "requiredAppVersion=" goes
        // straight to handleDeepLinkUri.
        updatedUri.getQueryParameter("requiredAppVersion")?.takeIf { it.isNotEmpty() }?.let {
            AppLogger.info("App can't handle deep link, looking for app updates...")
            // The check runs in its own coroutine, so resolveAndRoute returns without waiting for
            // it.
            viewModelScope.launch(
                block = DeepLinkUnsupportedCheck(
                    this@DeepLinkHandler2,
                    currentActivity,
                    it,
                    updatedUri,
                    null
                )
            )
        } ?: run {
            handleDeepLinkUri(updatedUri, currentActivity)
        }
    }

    private suspend fun handleUri(uri: Uri, currentActivity: MainActivity) {
        // A null result means the router found no in-app mapping, so the URI is opened through a
        // VIEW intent and the deep_link route is shown.
        val deeplink = UniversalLinkRouter.resolveDeepLink(uri, currentActivity.resources)
        if (deeplink == null) {
            currentActivity.startActivity(urlLauncher.createViewIntent(currentActivity, uri.toString()))
            navigateToDeepLink()
        } else {
            handleDeepLinkUri(deeplink, currentActivity)
        }
    }

    private suspend fun updateApp(
        uri: Uri,
        currentActivity: MainActivity,
        checkUpdatePossible: DeepLinkRepository.UpdateCheck.DeepLinkResultSuccess
    ) {
        try {
            // The pending URI is stored before startUpdate is called.
            appUpdateHelper.setPendingUri(uri.toString())

            // The update is given CoroutineScopeHolder.applicationScope rather than
            // viewModelScope.
            val nextUpdate = appUpdateHelper.startUpdate(
                currentActivity,
                CoroutineScopeHolder.applicationScope,
                checkUpdatePossible.appUpdateInfo
            )

            // On Installed the method returns with updateStatus unchanged, while any other state
            // clears it to null.
            if (nextUpdate is DeepLinkRepository.UpdateState.Installed) {
                return
            }

            appUpdateHelper.updateStatus.value = null
        } catch (e: CancellationException) {
            AppLogger.debug(e, "CancellationException while updating the app.")
        } catch (e: Exception) {
            AppLogger.error(e, "Unexpected exception while updating the app.")
            appUpdateHelper.updateStatus.value = null
        }
    }

    private fun reportInvalidLink(shortLinkUri: Uri, originalUri: Uri) {
        // The comparison ignores case, so "TRUE" also triggers the report; a missing parameter
        // gives false because a null receiver never equals "true".
        val message = shortLinkUri.getQueryParameter("fallback").equals("true", true)
        if (message) {
            // The exception is only created to give the logger a message and stack trace; it is
            // never thrown.
            val userOpenInvalidLink = IllegalArgumentException(
                "A user opened an invalid dynamic link and was sent to the dashboard; the link was $originalUri"
            )

            AppLogger.error(userOpenInvalidLink, "User opened an invalid dynamic link!")
        }
    }

    private fun isHostWhitelisted(resources: Resources, target: String): Boolean {
        var hostValid = false
        // A target without a host, such as "/path", has a null host and is rejected.
        val host = Uri.parse(target).host?.lowercase() ?: return false

        for (whiteListEntry in resources.getStringArray(R.array.target_host_whitelist)) {
            // Matching ignores case and allows subdomains. With the entry "example.com", the host
            // "shop.example.com" passes, but "badexample.com" fails because a leading dot is
            // required.
            if (host == whiteListEntry.lowercase() || host.endsWith("." + whiteListEntry.lowercase())) {
                hostValid = true
                break
            }
        }

        return hostValid
    }

    private fun navigateToDeepLink() {
        // Shows the generic deep_link route after a link was handed off outside the app's own
        // screens.
        val deepLinkRequest = NavRoute("deep_link")
        navController.navigate(deepLinkRequest, NavigateOptions(null))
    }

    private suspend fun handleOpenView(resolvedUri: Uri, activity: MainActivity) {
        // A missing type becomes an empty string before the registry lookup.
        val found = deeplinkRegistry.find(resolvedUri.getQueryParameter("type").orEmpty())
        if (found == null) {
            AppLogger.info("App can't handle deep link, looking for app updates...")
            viewModelScope.launch(
                block = DeepLinkUnsupportedCheck(this@DeepLinkHandler2, activity, null, resolvedUri, null)
            )
        } else {
            // Set before the opener runs, so observers already see the login requirement of the
            // screen being opened.
            requiresLogin.value = found.requiresLogin
            found.deeplinkOpener.open(activity, found, resolvedUri, navController)
        }
    }

    private suspend fun handleDeepLinkUri(resolvedUri: Uri, activity: MainActivity) {
        try {
            // shortLink is optional. When it is present, it is parsed and passed to the resolver,
            // and the fallback check logs it as the original link.
            resolvedUri.getQueryParameter("shortLink")?.let {
                val shortLinkUri = Uri.parse(it)
                dynamicLinkResolver.handleUri(shortLinkUri)

                reportInvalidLink(resolvedUri, shortLinkUri)
            }
        } catch (e: Exception) {
            AppLogger.error(e, "Received a shortLink query parameter that doesn't seem to contain a Uri! This shouldn't happen.")
        }

        val action = resolvedUri.getQueryParameter("action")

        // Actions are compared ignoring case; a null action matches none of the branches and
        // reaches the unsupported case.
        if ("openView".equals(action, true)) {
            handleOpenView(resolvedUri, activity)
        } else if ("openBrowser".equals(action, true)) {
            val target = resolvedUri.getQueryParameter("target")
            var openBrowser: DeepLinkTarget.OpenBrowser? = null
            val requireWebToken = resolvedUri.getQueryParameter("webtoken")
            val resources = activity.resources

            if (target != null && isHostWhitelisted(resources, target)) {
                // Only the exact lowercase string "true" requires a web token; this comparison is
                // case-sensitive, unlike the fallback check.
                val required = requireWebToken == "true"

                if (required) {
                    DeviceCapabilities.checkSupport()
                }

                openBrowser = DeepLinkTarget.OpenBrowser(target, required, WebBrowserNavigation)
            }

            // openBrowser is non-null only when the target passed the whitelist, so a missing or
            // foreign target shows the error.
            if (target != null && openBrowser != null) {
                if (openBrowser.webTokenRequired) {
                    // A selected contract id of "-1" counts as logged out even when authRepository
                    // reports a login.
                    val loggedIn = authRepository.isLoggedIn() && systemDataStore.getSelectedContractId() != "-1"
                    val bundle = Bundle()
                    bundle.putString("UniversalLink", openBrowser.target)
                    // Logged-in users get dashboard then browser on the stack, other users get
                    // contracts then browser; the target is passed in the bundle under
                    // "UniversalLink".
                    val entries = if (loggedIn) {
                        listOf(RouteEntry("dashboard"), RouteEntry("deep_link_browser", bundle))
                    } else {
                        listOf(RouteEntry("contracts"), RouteEntry("deep_link_browser", bundle))
                    }
                    // Resets the back stack, pops to the dashboard and opens it, then pushes the
                    // chosen two-entry stack on top.
                    val request = ResetBackStack(false, 7)
                        .then(PopUpToRoute("dashboard"))
                        .then(OpenRoute("dashboard", null))
                        .then(OpenRoute(RouteStack(entries, true)))

                    navController.navigate(request, NavigateOptions(null))
                } else {
                    // Without a web token, the target leaves the app through a VIEW intent built
                    // by the URL launcher.
                    activity.startActivity(urlLauncher.createViewIntent(activity, Uri.parse(target).toString()))
                    navigateToDeepLink()
                }
            } else {
                showErrorMessage(R.string.deep_link_unknown_error_message)
            }
        } else if ("openwebview".equals(action, true)) {
            val target = resolvedUri.getQueryParameter("target")
            val activityResources = activity.resources
            if (target != null && isHostWhitelisted(activityResources, target)) {
                // Adds type=WEB_VIEW for the registry lookup in handleOpenView; if the URI already
                // has a type, getQueryParameter returns the first one, so the existing value wins.
                val uriBuilder = resolvedUri.buildUpon()
                uriBuilder.appendQueryParameter("type", "WEB_VIEW")
                val deeplink = uriBuilder.build()
                handleOpenView(deeplink, activity)
            } else {
                showErrorMessage(R.string.deep_link_unknown_error_message)
            }
        } else if ("customaction".equals(action, true)) {
            // Uses the first mapped action whose type equals the type parameter; == makes this
            // match case-sensitive.
            val customAction = customActionMapper.actions.firstOrNull { deeplinkResolution ->
                resolvedUri.getQueryParameter("type") == deeplinkResolution.type
            }
            if (customAction != null) {
                customAction.handle(resolvedUri, activity)
                navigateToDeepLink()
            } else {
                showErrorMessage(R.string.deep_link_unknown_error_message)
            }
        } else {
            // Every action not matched above, including a missing one, ends here.
            AppLogger.info("App can't handle deep link, looking for app updates...")
            viewModelScope.launch(
                block = DeepLinkUnsupportedCheck(this@DeepLinkHandler2, activity, null, resolvedUri, null)
            )
        }
    }

    private fun showErrorMessage(@StringRes messageRes: Int) {
        // Same reset-to-dashboard sequence as the web token path, without the extra stack, and the
        // notification is shown after navigating.
        val request = ResetBackStack(false, 7)
            .then(PopUpToRoute("dashboard"))
            .then(OpenRoute("dashboard", null))
        navController.navigate(request)

        notificationHandler.show(messageRes, null)
    }
}
