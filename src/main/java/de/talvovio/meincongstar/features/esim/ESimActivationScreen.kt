/*
 * Shows the eSIM activation route and refreshes the view model's data each time the screen is
 * shown. onCreate collects the view model's viewAction and registers an activity result launcher
 * for the activation contract. handleAction turns LaunchActivation into a launch with the
 * activation code, then sets viewAction back to Idle so the same value is not handled twice.
 */
package de.talvovio.meincongstar.features.esim

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.util.collectWithLifecycle
import kotlinx.coroutines.flow.update
import obfuscated.ActivationContract
import obfuscated.BackStackEntry
import de.talvovio.meincongstar.core.ui.AbstractScreen
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.core.ui.MainActivity
import androidx.activity.result.ActivityResultLauncher

class ESimActivationScreen(arguments: Bundle) : AbstractScreen(arguments = arguments) {

    val viewModel: ESimActivationViewModel by createViewModel(ESimActivationViewModel::class, null) { null }

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    lateinit var esimActivationResultLauncher: ActivityResultLauncher<String?>

    @Composable
    override fun Content() {
        ESimActivationRoute(viewModel)
    }

    // The screens' base has no FAB slot (nor ScreenFab), so the screen's eSIM FAB is not shown here.

    // The base has no fetchData hook: the data are loaded each time the screen shows.
    override fun onShow() = fetchData()

    /**
     * Besides the view model's own fetch, isPushEnabled is re-read on every show, so a change made
     * while the screen was hidden shows up on return.
     */
    fun fetchData() {
        with(viewModel) {
            this.fetchData()
            pushEnabled.update { notificationHelper.isPushEnabled() }
        }
    }

    override fun onCreate(
        activity: MainActivity,
        lifecycleOwner: LifecycleOwner,
        backStackEntry: BackStackEntry,
    ) {
        super.onCreate(activity, lifecycleOwner, backStackEntry)
        viewModel.viewAction.collectWithLifecycle(lifecycleOwner, ::handleAction)
        // The registry key is built from the class name, and the registration is tied to
        // viewLifecycleOwner; results go to ESimActivationResultCallback with this screen.
        esimActivationResultLauncher =
            activity.activityResultRegistry.register(
                "${javaClass.name}_eSimActivation", viewLifecycleOwner, ActivationContract(), ESimActivationResultCallback(this)
            )
    }

    private fun handleAction(action: ESimActivationViewModel.ViewAction) {
        when (action) {
            ESimActivationViewModel.ViewAction.Idle -> { /* Nothing to do */
            }

            ESimActivationViewModel.ViewAction.LaunchActivation -> {
                // Loading is raised before the external activation starts.
                viewModel.loading.value = true
                esimActivationResultLauncher.launch(viewModel.activationData.activationCode)
            }
        }
        // Reset event
        viewModel.viewAction.update { ESimActivationViewModel.ViewAction.Idle }
    }
}
