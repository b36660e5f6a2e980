package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

/**
 * Screen for the web login. It is shown without an existing session, and back navigation finishes
 * the whole activity.
 */
@ClassMarker
@TypeMarker
class WebLoginFragment(arguments: Bundle) : AbstractScreen(arguments) {

    var webLoginLauncher: RegisteredActivityLauncher? = null
    private val viewModel by createViewModel(ContractSettingsViewModel::class, null, WebLoginParameters)

    override val isAuthenticationRequired: Boolean
        get() = false

    @Composable
    override fun Content() {
        WebLoginScreen.WebLoginRoute(viewModel) {
            viewModel.navController.popWithDefaults()
        }
    }

    /**
     * Back from this screen closes the activity instead of popping the back stack.
     */
    override fun popBackStackOrFinish() {
        activity.finish()
    }

    override fun onHide() {
        val model = viewModel
        val entry = backStackEntry
        val navController = model.navController
        // Opt-in is requested whenever no opt-in state has been recorded yet.
        if (model.optInStore.optInState.value == null) {
            navController.navigate(Destination("opt_in", null), NavigationOptions(null))
        }
        val loginErrors = model.loginErrors
        // A system-time login error survives hiding; every other login error is cleared.
        if (loginErrors.error.value?.messageRes != R.string.login_error_system_time_not_correct) {
            loginErrors.clear()
        }
        // Track the page only while this screen is the top back stack entry
        if (navController.backStack().lastOrNull() == entry) {
            val list = listOf("Login")
            ScreenTracking.trackPage(model.tracker, list)
        }
    }

    override fun onViewCreated(context: HostActivity, lifecycleOwner: ScreenLifecycleOwner, backStackEntry: BackStackEntry) {
        super.onViewCreated(context, lifecycleOwner, backStackEntry)

        val model = viewModel
        // An already logged-in user leaves at once. Onboarding done pops the screen; otherwise the
        // login flow starts.
        if (model.loginState.isLoggedIn()) {
            if (model.onboarding.isCompleted()) {
                model.navController.popWithDefaults()
            } else {
                model.loginFlow.start(false)
            }
        }

        // Results registered under the key webLogin are handed to the view model.
        webLoginLauncher = registerForResult(ResultContracts.StartForResult(), "webLogin") { result ->
            viewModel.onWebLoginResult(result)
        }
    }
}
