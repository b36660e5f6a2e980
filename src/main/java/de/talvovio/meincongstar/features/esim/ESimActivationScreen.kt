package de.talvovio.meincongstar.features.esim

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.util.collectWithLifecycle
import kotlinx.coroutines.flow.update
import obfuscated.ActivationContract
import obfuscated.BackStackEntry
import obfuscated.BaseScreen
import androidx.lifecycle.LifecycleOwner
import obfuscated.ResultLauncher
import obfuscated.ScreenFab

class ESimActivationScreen(arguments: Bundle) : BaseScreen(arguments = arguments) {

    val viewModel: ESimActivationViewModel by inject(ESimActivationViewModel::class, null) { null }

    lateinit var esimActivationResultLauncher: ResultLauncher

    @Composable
    override fun Content() {
        ESimActivationRoute(viewModel)
    }

    @Composable
    override fun Fab() {
        ScreenFab(R.string.esim_fab_content_description)
    }

    override fun fetchData() {
        with(viewModel) {
            this.fetchData()
            pushEnabled.update { notificationHelper.isPushEnabled() }
        }
    }

    override fun onCreate(
        activity: ComponentActivity,
        lifecycleOwner: LifecycleOwner,
        backStackEntry: BackStackEntry,
    ) {
        super.onCreate(activity, lifecycleOwner, backStackEntry)
        // Actions are collected only while the lifecycle is active, so a launch request is not
        // handled while the screen is stopped.
        viewModel.viewAction.collectWithLifecycle(lifecycleOwner, ::handleAction)
        // The launcher has to be registered in onCreate, before any LaunchActivation action can
        // arrive, since handleAction uses the lateinit field.
        esimActivationResultLauncher =
            registerForActivityResult(ActivationContract(), "eSimActivation", ESimActivationResultCallback(this))
    }

    private fun handleAction(action: ESimActivationViewModel.ViewAction) {
        when (action) {
            ESimActivationViewModel.ViewAction.Idle -> { /* Nothing to do */
            }

            ESimActivationViewModel.ViewAction.LaunchActivation -> {
                // Loading is raised before the activation flow starts;
                // ESimActivationResultCallback gets the outcome of the activity result.
                viewModel.loading.publish(true)
                esimActivationResultLauncher.launch(viewModel.activationData.activationCode)
            }
        }
        // Reset event
        viewModel.viewAction.update { ESimActivationViewModel.ViewAction.Idle }
    }
}
