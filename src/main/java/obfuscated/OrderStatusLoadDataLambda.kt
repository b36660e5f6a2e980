/*
 * Suspend function object that loads contracts from the view model's cache. When exactly one of
 * them is a FIXED contract with ORDERED status, it fills the title and link state. Otherwise it
 * sets the result state to Unavailable.
 */
package obfuscated

import de.talvovio.meincongstar.features.main.mars.Status

@GeneratedMarker
class OrderStatusLoadDataLambda(val viewModel: OrderStatusWebViewModel):
    suspend () -> Unit {


        override suspend operator fun invoke() {
            val contracts = viewModel.cacheManager.loadByIntKey(0)
            val fixedNetContracts =
                contracts.filter {
                    it.product.contractType == ContractType.FIXED &&
                    it.status == Status.ORDERED
                }

            // No match and several matches both lead to Unavailable, since neither gives a single
            // contract to show.
            if (fixedNetContracts.size == 1) {
                val contract = fixedNetContracts.first()
                with(viewModel) {
                    titleState.value = checkNotNull(contract.displayName)
                    // checkNotNull throws IllegalStateException when the link or its URL is
                    // missing, so the load aborts instead of setting Unavailable. In that case
                    // titleState has already been set by the line above.
                    val contractLink = checkNotNull(contract.contractLinks?.orderStatusWebviewContent)
                    linkState.value = OrderStatusLink(
                        checkNotNull(contractLink.url),
                        contractLink.requiresWebtoken
                    )
                }
            } else {
                viewModel.resultState.value = OrderStatusWebViewModel.State.Unavailable
            }
        }}
