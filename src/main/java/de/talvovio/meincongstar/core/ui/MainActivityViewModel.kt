/*
 * Drives the main activity's top-level navigation from auth, session and forced-update state. The
 * init block subscribes to all three in viewModelScope and turns each value into a navigation
 * call. handleDeepLink takes the link from the intent, or a fresh one saved by the app update
 * flow. It then opens the deep link route or ends the startup phase. Both logout paths end the
 * session first, then show a dialog or go home.
 */
package de.talvovio.meincongstar.core.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.models.oauth.AuthState
import androidx.core.os.bundleOf
import de.talvovio.meincongstar.core.ui.dialogs.update.AppUpdateHelper
import de.talvovio.meincongstar.core.util.ForegroundActivityProvider
import de.talvovio.meincongstar.core.util.collectIn
import java.util.concurrent.TimeUnit
import androidx.lifecycle.ViewModel
import obfuscated.DialogEvent
import obfuscated.DialogProvider
import obfuscated.EventQueue
import obfuscated.ForcedUpdateModel
import javax.inject.Inject
import obfuscated.Logger
import obfuscated.NavOptions
import obfuscated.NavTransition
import obfuscated.NavRoute
import obfuscated.PopUpTo
import obfuscated.combine
import obfuscated.navigateHome
import androidx.lifecycle.viewModelScope

class MainActivityViewModel @Inject constructor(
    private val navController: NavController,
    private val authRepository: AuthRepository,
    private val appUpdateHelper: AppUpdateHelper,
    private val foregroundActivityProvider: ForegroundActivityProvider,
    private val dialogProvider: DialogProvider,
    forcedUpdateModel: ForcedUpdateModel,
) : ViewModel() {

    /**
     * Dialogs are queued here instead of being shown directly; checkIfUserShouldBeLoggedOut adds
     * to this queue.
     */
    val dialogEvents: EventQueue<DialogEvent> = EventQueue()

    val authActionState = authRepository.authActionFlow
    val forcedUpdateState = forcedUpdateModel.state

    /**
     * Set to false only when handleDeepLink finds no link; the deep link path leaves it true.
     */
    var startupPending = true

    init {
        // Each forced update state goes to a ForcedUpdateHandler built around this view model.
        forcedUpdateState.collectIn(viewModelScope, ForcedUpdateHandler(this))

        authActionState.collectIn(viewModelScope) { authAction ->
            when (authAction) {
                is AuthAction.LoginResult -> {
                    if (authAction.isLoggedIn) {
                        navController.navigateHome()
                    } else {
                        navController.navigate(NavRoute("login", null))
                    }
                }

                AuthAction.CloseApp -> {
                    val bundle = Bundle()
                    bundle.putBoolean("CLOSE_APP_ON_BACK_NAVIGATION", true)
                    navController.navigate("contracts", bundle)
                }

                AuthAction.None -> {
                    // nothing to do
                }

                AuthAction.AccessLockRequired -> {
                    navController.navigate("access_lock_validate")
                }
            }
            // Every action, None included, is reset to None, which marks it as consumed, so a new
            // collector of this state does not repeat the navigation.
            authActionState.value = AuthAction.None
        }

        // A call the server answered with a demand for the password asks for it on its route.
        authRepository.userSession.stateFlow.collectIn(viewModelScope) { state ->
            if (state is AuthState.Reauthenticate) {
                navController.navigate("reauthentication", bundleOf("REAUTHENTICATION_INFO_TEXT" to state.infoText))
            }
        }
    }

    /**
     * As a MainActivity extension declared inside the view model, this can be called only where
     * both are receivers, e.g. with(viewModel) { activity.handleDeepLink(true) }.
     */
    fun MainActivity.handleDeepLink(navigateToDashboardIfNoData: Boolean) {
        val activity = this@handleDeepLink
        val intent = activity.intent

        // Ignore the intent's deep link when the activity was relaunched from history
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            // With the data cleared, this launch takes the no-link path below unless the update
            // flow supplies a link.
            intent.data = null
        }

        // Overwrite an unknown deeplink if there is a deeplink set during in app update flow
        // Check if there is a deeplink set from in app update flow
        val unknownDeepLink = appUpdateHelper.appUpdateDataStore.deepLink.value
        // A saved link is cleared on read whether or not it is used, so it runs at most once. For
        // example, a link saved 30 minutes ago gives 1,800,000 ms, which is under 3,600,000, so it
        // is used. A link saved 61 minutes ago is dropped.
        val deepLinkFromAppUpdateFlow = unknownDeepLink?.let {
            val elapsed = System.currentTimeMillis() - it.timestamp
            appUpdateHelper.appUpdateDataStore.deepLink.value = null // clear anyway
            if (elapsed < TimeUnit.HOURS.toMillis(1)) {
                Logger.log("AppUpdateHelper: Deeplink is still valid and can be executed")
                Uri.parse(it.uri)
            } else {
                Logger.log("AppUpdateHelper: Deeplink is too old and should not be executed any more")
                null // too old
            }
        }
        // Only assign if not null; otherwise intent.data stays untouched
        deepLinkFromAppUpdateFlow?.let {
            Logger.log("AppUpdateHelper: MainActivityViewModel resolveDeepLink: Now we handle the unknown deeplink after app update")
            Logger.log("AppUpdateHelper: MainActivityViewModel resolveDeepLink: Deeplink reads: $it")
            intent.data = it
        }

        val deeplink = intent.data
        // With no link, startup counts as finished; if asked, the dashboard opens with a
        // pop-up-to-dashboard option.
        if (deeplink == null) {
            startupPending = false
            if (navigateToDashboardIfNoData) {
                navController.navigate(
                    combine(
                        combine(NavOptions(6, false), PopUpTo("dashboard")),
                        NavRoute("/dashboard", null)
                    )
                )
            }
            return
        }

        navController.navigate(
            NavRoute("deep_link", null),
            NavTransition(null)
        )
    }

    /**
     * False only when there is a single back stack holding a single entry.
     */
    val canNavigateBack: Boolean
        get() = navController.currentBackStack.size > 1 || navController.backStacks.size > 1

    suspend fun checkIfUserShouldBeLoggedOut() {
        // The logout always happens; only the dialog needs an activity in the foreground.
        authRepository.logoutUser()
        if (foregroundActivityProvider.getForegroundActivity() != null) {
            dialogEvents.enqueue(
                ErrorDialogEvent(
                    dialogProvider = dialogProvider,
                    errorCode = ServerError.USER_LOGIN_REQUIRED.code,
                    showErrorCode = false,
                    label = ServerError.USER_LOGIN_REQUIRED.toString(),
                    priority = Priority.HIGH
                )
            )
        }
    }

    /**
     * Logout completes before navigating, so home is reached with the session already ended.
     */
    suspend fun handleForcedUpdate() {
        authRepository.logoutUser()
        navController.navigateHome()
    }
    
}
