/*
 * Clears the error and pending-action state and cancels any running vviJob. It then starts a new
 * job that runs showVviUpdate with the given ids and SIM cards.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchVviUpdate(
    viewModel: ProductChangeShoppingCartViewModel,
    optionIds: List<String>,
    discountIds: List<String>,
    additionalSimCards: List<ProductDetailData.MultiSim.AdditionalSimCard>
) {
    viewModel.errorState.value = null
    viewModel.pendingActionState.value = null
    viewModel.vviJob?.cancel(null)
    viewModel.vviJob = launch {
        showVviUpdate(viewModel, optionIds, discountIds, additionalSimCards)
    }
    AppLogger.log("Downloading and opening file successful")
}
