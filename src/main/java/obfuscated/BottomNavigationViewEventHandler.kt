/*
 * Handles view events for a bottom navigation view model, acting as a bound function reference
 * whose receiver is that view model. Every handled event first sets loading to false. A Navigate
 * event is then dispatched by route: "logout" starts a logout, "activateSimCard" clears cached
 * data and opens the prepaid activation URL in an external app, and any other route opens inside
 * the "more" stack. Any event other than Navigate or Dismiss throws.
 */
package obfuscated

import de.talvovio.meincongstar.R
import kotlinx.coroutines.launch

internal class BottomNavigationViewEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : BoundFunctionReference(arity, receiver, owner, name, signature, flags), Function1<ViewEvent, Unit> {

    override fun invoke(viewEvent: ViewEvent) {
        // The cast throws ClassCastException if the reference was bound to anything other than a
        // BottomNavigationViewModel.
        val viewModel = this.receiver as BottomNavigationViewModel
        val loading = viewModel.loading

        if (viewEvent !is ViewEvent.Navigate) {
            if (viewEvent != ViewEvent.Dismiss) {
                throw NoWhenBranchMatchedException()
            }
            loading.setValue(false)
            return
        }

        loading.setValue(false)
        val route = viewEvent.route

        if (route == "logout") {
            // The logout runs asynchronously in the shared scope, so the dashboard routes are
            // registered without waiting for it to finish.
            CoroutineScopeHolder.scope.launch { viewModel.logout() }
            registerDashboardRoutes(viewModel.navController)
            return
        }

        if (route != "activateSimCard") {
            // Gives the route one leading slash, so "tariff" becomes "/tariff" and "/tariff" stays
            // unchanged.
            val path = if (route.startsWith("/")) route else "/$route"
            val navController = viewModel.navController
            navController.navigateWithDefaultTransition(
                NavRequest.of(SwitchStack("more"), NavRoute(path, null))
            )
            return
        }

        val cacheManager = viewModel.cacheManager
        // The "/contracts" entry and the whole cache are both emptied before the activation URL is
        // opened.
        cacheManager.wipeDataModel.remove("/contracts")
        cacheManager.cache.clear()

        val url = viewModel.resources.getString(R.string.prepaid_activation_url)
        val params = ChatParams("zur_prepaid_kartenaktivierung", listOf(url))

        val urlLauncher = viewModel.urlLauncher
        // With no foreground activity this throws after the cache is already cleared, and no URL
        // is opened.
        val activity = urlLauncher.foregroundActivityProvider.currentActivity() ?: throw IllegalStateException("launchUrlInExternalApp: Activity is null")
        urlLauncher.openWithFallback(activity, url, null, params)
    }
}
