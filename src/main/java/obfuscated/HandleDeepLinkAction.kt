/*
 * Routes a deep link for MainActivity. It takes the URI the view model already holds, or else the
 * intent's data, and clears the intent's data. With no URI it just navigates. Otherwise it stores
 * the URI and checks that the link is supported. It then rewrites the app's own scheme to https
 * and sends the link to one of three handlers. An unsupported link or any other failure starts an
 * update check in the view model scope. An expired login can send the user to the login route.
 */
package obfuscated

import android.net.Uri
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.MainActivity
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

suspend fun handleDeepLinkAction(
    viewModel: DeepLinkViewModel,
    activity: MainActivity
) {
    val intent = activity.intent
    // A URI already stored in the view model takes precedence over the one in the intent.
    var uri: Uri = viewModel.deepLinkUri.value ?: intent.data ?: Uri.EMPTY
    // Clearing the intent's data means a later call does not pick up the same link from the intent
    // again.
    intent.data = null
    val resources = activity.resources
    if (uri == Uri.EMPTY) {
        viewModel.navigateToDeepLink()
    } else {
        // Stored before routing, so a later call reads the same URI back through the first branch
        // of the URI selection.
        viewModel.deepLinkUri.value = uri
        try {
            // The link proceeds only if the matcher supports it or it is a universal link.
            if (!DeepLinkMatcher.isSupported(
                    uri,
                    resources
                ) && !UniversalLinkRouter.isUniversalLink(
                    uri,
                    resources
                )
            ) {
                AppLogger.builder
                    .info("App can't handle deep link, looking for app updates...")
                // The update check is launched without being awaited, and this function returns
                // straight away.
                viewModel.viewModelScope
                    .launch(block = DeepLinkUnsupportedCheck(viewModel, activity, null, uri, null))
                return@handleDeepLinkAction
            }
            val string = resources.getString(R.string.deep_link_scheme)
            if (uri.scheme == string) {
                uri = uri.buildUpon().scheme("https").build()
            }
            // Universal links are checked first, then account links; every other link goes to the
            // generic handler.
            if(UniversalLinkRouter.isUniversalLink(uri, resources)) {
                viewModel.handleUri(uri, activity)
            } else if (DeepLinkMatcher.isAccountLink(uri)) {
                viewModel.resolveAndRoute(uri, activity)
            } else {
                viewModel.handleDeepLinkUri(uri, activity)
            }
        } catch (e: CancelException) {
            AppLogger.builder
                .warn(
                    e,
                    "User was logged out while opening deep link due to expired tokens.. will keep the deep link screen on the stack"
                )
            // The URI stays stored in the view model; the login route is pushed only when login is
            // required.
            if (viewModel.requiresLogin.value) {
                val route = BubbleOrPushToTop("login", null)
                viewModel.navController.navigateTo(route, NavigationOptions(null))
            }
        } catch (e: CancellationException) {
            AppLogger.builder
                .warn(
                    e,
                    "This function was called more than once, cancelling previous attempt"
                )
        } catch (e: Exception) {
            // Any other failure is logged with the URI and treated like an unsupported link.
            AppLogger.builder
                .error(
                    e,
                    "Opening Deep link %s failed!",
                    uri.toString()
                )
            AppLogger.builder
                .info("App can't handle deep link, looking for app updates...")
            val deepLinkUnsupportedCheck =
                DeepLinkUnsupportedCheck(viewModel, activity, null, uri, null)
            viewModel.viewModelScope
                .launch(block = deepLinkUnsupportedCheck)
        }
    }
}
