/*
 * Dispatches product change screen events to view-model state writes, navigation or background
 * tasks. Simple events set one state holder or navigate. The VVI and order events first snapshot
 * the current selections. They then run a loadingTask tied to isLoadingState in viewModelScope,
 * each with its own error handler.
 */
package obfuscated

import de.talvovio.meincongstar.features.productchange.data.mars.BankAccountProductChange
import obfuscated.ProductChangeEvent.*
import obfuscated.ProductChangeViewModel3.UiEvent

private class ProductChangeEventHandler(private val viewModel: ProductChangeViewModel3) : (ProductChangeEvent) -> Unit {
    override fun invoke(event: ProductChangeEvent) {
        when (event) {
            is ProductChangeEvent.Scroll -> viewModel.selectedOptionsState.value = event.position
            PrivacyClick -> viewModel.changeStepState.value = UiEvent.NavigateToPrivacy
            // The selections are read before the task starts, so the coroutine works on the values
            // at click time. A missing summary passes null existing cart options, not an empty
            // list.
            LinkClick, VviRetryClick -> {
                val selectedOptionIds = viewModel.selectedOptionIds.value.toList()
                val existingCartOptions = viewModel.summaryFlow.value?.map { it.catalogId?.toString().orEmpty() }
                val additionalSims = viewModel.selectedAdditionalSims.value.map { it.additionalSimCard }
                loadingTask(viewModel.isLoadingState) {
                    showVviCoroutine(viewModel, selectedOptionIds, existingCartOptions, additionalSims)
                }.apply {
                    onError = ShowVviErrorHandler(viewModel)
                    start(viewModel.viewModelScope, false)
                }
            }
            OpenWithdrawalClick -> viewModel.changeStepState.value = UiEvent.OpenWithdrawalEvent
            CancelClick -> viewModel.pendingActionState.value = null
            FinishFlow -> viewModel.navController.navigateWithDefaultTransition(ProductChangeRoute())
            OrderButtonClick, OrderRetryClick -> {
                // If the cart, the product data or the contract type is missing, the click is
                // dropped: no task starts and no error is shown.
                val cartData = viewModel.shoppingCartFlow.value ?: return
                val productDto = viewModel.productsDataLive.value ?: return
                val contractType = productDto.type ?: return
                val optionIds = viewModel.selectedOptionIdsFlow.value
                val additionalSims = viewModel.selectedAdditionalSims.value
                // The bank account is null when there is no configurator data; a missing iban or
                // bic becomes an empty string.
                val bankAccount = viewModel.productChangeConfiguratorData.value?.let {
                    BankAccountProductChange(it.iban.orEmpty(), it.bic.orEmpty())
                }
                // The key is derived from the cart, bank account, option ids, contract type and
                // product number; the additional SIMs are not part of it.
                val idempotencyKey = hashOf(
                    cartData,
                    bankAccount,
                    optionIds,
                    contractType,
                    productDto.number
                )
                loadingTask(viewModel.isLoadingState) {
                    productChangeSubmit(viewModel, optionIds, cartData, additionalSims, bankAccount, idempotencyKey)
                }.apply {
                    onError = ProductChangeErrorHandler2(viewModel)
                    start(viewModel.viewModelScope, false)
                }
            }
            Dismiss -> {
                viewModel.viewState?.cancel()
            }
        }
    }
}
