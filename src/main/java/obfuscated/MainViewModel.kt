/*
 * Drives top-level navigation from authentication events and pending deep links. The init block
 * collects the forced-update state and the repository's logged-in state in viewModelScope. Each
 * auth value goes to handleAuthAction, which navigates and then writes Idle back into that same
 * state. handleDeepLink takes the activity and chooses between a deep link saved before an app
 * update, the URI already on the activity intent, and the dashboard.
 */
package obfuscated

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.core.ui.dialogs.update.DeepLinkWithTimestamp
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MainViewModel @Inject constructor(
    private val navController: NavHostController,
    private val authRepository: AuthRepository,
    private val appUpdateHelper: DeepLinkRepository,
    private val foregroundActivityProvider: ScreenLockReceiver,
    private val dialogProvider: StringCallback,
    forcedUpdateModel: ForcedUpdateModel,
) : BaseViewModel() {

    private val authActionState = MutableSharedFlow<AuthAction>()
    private val authState = authRepository.loggedInState

    private val forcedUpdateState = forcedUpdateModel.state

    private var isWaitingForDeepLink = true

    init {
        // This flow is collected with an empty block, so its values trigger nothing here.
        forcedUpdateState.collectIn(viewModelScope) { }
        authState.collectIn(viewModelScope) {
            handleAuthAction(it)
        }
    }

    /**
     * Handles a pending deeplink, for instance one saved before an app update.
     */
    fun handleDeepLink(mainActivity: MainActivity, isLoggedIn: Boolean) {

        val deepLinkIntent = mainActivity.intent

        // Cleanup history for the deeplinks
        if (deepLinkIntent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            // An intent relaunched from recent-apps history would otherwise replay its old URI.
            // Clearing the data lets a saved deep link or the dashboard path take over below.
            deepLinkIntent.data = null
        }

        // Priotitize the deeplink saved in the helper

        val deeplinkBeforeUpdate: DeepLinkWithTimestamp? = appUpdateHelper.deepLinkStore.deepLink.value
        var validDeeplink: Uri? = null
        if (deeplinkBeforeUpdate != null) {
            val now = appUpdateHelper.clock.millis()
            val timeElapsedSinceDeeplinkWasSet = now - deeplinkBeforeUpdate.timestamp

            // The stored link is cleared before the age check, so it is consumed once whether it
            // is used or discarded.
            appUpdateHelper.deepLinkStore.deepLink.value = null // reset the deeplink capture
            // The cut-off is one hour (3,600,000 ms) and inclusive. A link saved 59 minutes ago is
            // used, while one saved exactly 60 minutes ago is dropped.
            if (timeElapsedSinceDeeplinkWasSet >= TimeUnit.HOURS.toMillis(1)) {
                AppLogger.log("AppUpdateHelper: Deeplink is too old and should not be executed any more")
            } else {
                AppLogger.log("AppUpdateHelper: Deeplink is still valid and can be executed")
                validDeeplink = Uri.parse(deeplinkBeforeUpdate.uri)
            }
        }

        if (validDeeplink != null) {
            AppLogger.log("AppUpdateHelper: MainActivityViewModel resolveDeepLink: Now we handle the unknown deeplink after app update")
            AppLogger.log("AppUpdateHelper: MainActivityViewModel resolveDeepLink: Deeplink reads: $validDeeplink")
            // A still-valid saved link replaces any URI the intent already carried.
            deepLinkIntent.data = validDeeplink
        }

        // With no link at all, a logged-in user is reset to a root stack ending at /dashboard. No
        // navigation happens here for a logged-out user.
        if (deepLinkIntent.data == null) {
            isWaitingForDeepLink = false

            if(isLoggedIn){
                navController.resetTo(
                    RootRoute(false)
                        .append(SwitchStack("dashboard"))
                        .append(NavRoute("/dashboard", null))
                )
            }
        } else {
            // Any link, whether saved or from the intent, leads to the deep_link route, and the
            // URI itself stays on the activity intent.
            navController.navigateTo(
                route = NavRoute(
                    "deep_link", null
                ),
                navOptions = NavOptions(null)
            )
        }
    }

    fun canNavigateBack(): Boolean {
        // Back is possible when the current stack has more than one entry or stackDepth has more
        // than one entry.
        return navController.getCurrentStack().size > 1 || navController.stackDepth.size > 1
    }

    private fun handleAuthAction(authAction: AuthAction) {
        when (authAction) {
            AuthAction.AccessLockRequired -> {
                navController.navigate(route = "access_lock_validate")
            }

            AuthAction.CloseApp -> {
                navController.navigate(
                    route = "contracts",
                    args = Bundle().apply {
                        putBoolean("CLOSE_APP_ON_BACK_NAVIGATION", true)
                    }
                )
            }

            is AuthAction.AuthStateChanged -> {
                // Login only registers the dashboard routes without navigating. Logout replaces
                // the whole stack with the login route.
                if (authAction.isLoggedIn) {
                    registerDashboardRoutes(navController)
                } else {
                    navController.resetTo(
                        NamedRoute("login", null)
                    )
                }
            }

            AuthAction.Idle -> {
                // NOOP
            }

        }
        // Idle is written back after every action. Idle itself hits the no-op branch, so
        // collecting this reset does nothing further.
        authState.value = AuthAction.Idle
    }
}
