/*
 * Provides a login screen that needs no authentication. onCreate sends an already logged-in user
 * back up, or loads contracts when no contract is selected, and then registers a result launcher
 * whose results go to the view model. Content hands that launcher to WebLoginRoute to start login
 * intents, so a launch only takes effect after onCreate. onHide opens the opt-in route while the
 * privacy tracking value is null, clears notifications, and tracks a Login view only while this
 * screen is the top entry. Going back finishes the whole activity.
 */
package obfuscated

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.weblogin.WebLoginViewModel

@ClassMarker
@TypeMarker
internal class WebLoginFragment(arguments: Bundle) : AbstractScreen(arguments) {

    /**
     * Stays null until onCreate registers it, and the safe call drops any launch made before then.
     */
    var webLoginLauncher: ActivityResultLauncher<Intent>? = null
    private val viewModel by createViewModel(WebLoginViewModel::class)

    override fun isAuthenticationRequired() = false

    @Composable
    override fun Content() {
        // The login intent is started through the launcher registered in onCreate.
        WebLoginRoute(viewModel) { intent ->
            webLoginLauncher?.launch(intent)
        }
    }

    override fun popBackStackOrFinish() {
        activity.finish()
    }

    override fun onHide() {
        val model = viewModel
        val entry = backStackEntry
        val navController = model.navController
        if (model.optInRepository.privacyTrackingEnabled.value == null) {
            navController.navigate(NavRoute("opt_in", null), NavTransition(null))
        }
        val loginErrors = model.notificationHandler
        // The system-time error notification is kept, and any other notification is cleared.
        if (loginErrors.notification.value?.messageResId != R.string.login_error_system_time_not_correct) {
            loginErrors.clearNotification()
        }
        // Track the page only while this screen is the top back stack entry
        if (navController.currentBackStack.lastOrNull() == entry) {
            val list = listOf("Login")
            model.tracking.trackViewEvent(list)
        }
    }

    override fun onCreate(activity: MainActivity, viewLifecycleOwner: LifecycleOwner, backStackEntry: BackStackEntry) {
        super.onCreate(activity, viewLifecycleOwner, backStackEntry)

        val model = viewModel
        if (model.authRepository.isLoggedIn()) {
            if (model.selectedContractRepository.hasContractSelected()) {
                model.navController.navigateUp()
            } else {
                model.loadContracts()
            }
        }

        webLoginLauncher = registerForResult(ActivityResultContracts.StartActivityForResult(), "webLogin") { result ->
            viewModel.onWebLoginResult(result)
        }
    }
}
