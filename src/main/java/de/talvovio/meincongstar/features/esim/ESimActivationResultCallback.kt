package de.talvovio.meincongstar.features.esim

import androidx.activity.result.ActivityResultCallback

/**
 * Gets the eUICC app's answer for ESimActivationScreen: the loading raised at launch ends and the
 * view model checks the eSIM's status afresh.
 */
class ESimActivationResultCallback(private val screen: ESimActivationScreen) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        screen.viewModel.loading.value = false
        screen.viewModel.onActivationResult(result)
    }
}
