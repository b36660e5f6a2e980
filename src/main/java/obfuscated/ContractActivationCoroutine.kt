/*
 * Reads the requested activation state: for StartESimActivation it launches the repository's
 * activation request through the launcher, then writes None back into the view model's activation
 * flow.
 */
package obfuscated

import android.content.Intent

private class ContractActivationCoroutine(
    private val launcher: ActivityLauncherWrapper<Intent, ActivationResult>,
    private val nextAction: ComposeState<EsimActivationViewModel.ActivationState>,
    private val viewModel: ValueHolder5<EsimActivationViewModel>
) {
    fun run() {
        when (nextAction.value) {
            EsimActivationViewModel.ActivationState.StartESimActivation -> {
                launcher.launch(
                    viewModel.value.eSimRepository.activationRequest
                )
                viewModel.value.activationFlow.value = EsimActivationViewModel.ActivationState.None
            }

            // None needs no action, so nothing is launched.
            EsimActivationViewModel.ActivationState.None -> {}
        }
    }
}
