/*
 * Checks whether the view model's current contract has an active eSim and navigates to match. It
 * stores the contract id in the eSim repository and finds that contract among the summaries loaded
 * under key 0. It then fetches its activation status and routes to either the success or the error
 * screen. A missing contract id, summary list or matching contract throws IllegalStateException
 * through error.
 */
package obfuscated

import android.os.Bundle
import de.talvovio.meincongstar.core.network.mars.esim.ESimStatus

@GeneratedMarker
internal class CheckESimActivationSuspend(
    private val viewModel: ESimActivationViewModel,
) {

    public suspend operator fun invoke() {
        val contractId = viewModel.contractId ?: error("Required value was null.")
        viewModel.eSimRepository.setContractId(contractId)
        val list =
            viewModel.contractSummariesRepository.loadByIntKey(0) ?: error(
                "Required value was null.",
            )
        val contract = list.firstOrNull {
            it.contractId == contractId
        } ?: error("Required value was null.")
        val activationStatus =
            viewModel.fetchESimActivationStatus(
                contract,
                false,
            )
        // A null status result also lands in the error branch, where a null status is put into the
        // bundle.
        if (activationStatus?.status === ESimStatus.ACTIVE) {
            val request = NavRequest.of(
                RouteSegment("esim_activation"),
                NavRoute(
                    "esim_activation_success",
                    Bundle().apply {
                        // Both destinations receive the current SIM card search text under the
                        // same key.
                        putString("sim card label", viewModel.simCardSearchText.value)
                    },
                ),
            )
            NavControllerExtensions.navigateWithDefaultTransition(viewModel.navController, request)
        } else {
            val status = activationStatus?.status
            NavControllerExtensions.navigateToPath(viewModel.navController,
                "esim_activation_error",
                Bundle().apply {
                    putString("sim card label", viewModel.simCardSearchText.value)
                    putSerializable("esim status", status)
                },
            )
        }
    }
}
