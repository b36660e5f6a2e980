/*
 * Loads the product change state for the selected contract and turns it into a navigation event or
 * an error message on the view model. It clears the pending event, requires a selected contract
 * and customer data, loads on the IO dispatcher, then picks one of three outcomes.
 */
package obfuscated

import android.os.Bundle
import java.util.ArrayList
import kotlinx.coroutines.withContext

internal suspend fun ProductChangeViewModel4.fetchProductChange() {
    pendingEvent.value = null
    val repo = productChangeRepository
    if (!repo.selectedContractRepository.hasSelectedContract()) {
        // Without a selected contract the load stops by throwing CancelException.
        throw CancelException(null)
    }
    val dataStore = repo.systemDataStore
    dataStore.ensureState("customerId and contractId cannot be set when loading the product change state")
    val customerId = dataStore.customerId
    val contractId = repo.authRepository.selection.contractId()
    val state = withContext(AppDispatchers.io) { repo.loadProductChange(customerId, contractId) }
    val successorContract = state.successorContract
    val uiEvents = uiEventFlow
    // Example: not allowed with a successor shows the in-progress screen; allowed navigates to
    // product change whether or not a successor exists; not allowed without a successor sets the
    // error message.
    if (!state.isProductChangeAllowed && successorContract != null) {
        uiEvents.setValue(
            ProductChangeViewModel4.UiEvent.NavigateAndFinish(
                "product_change_in_progress",
                Bundle().apply {
                    putParcelable("argumentSuccessorContract", successorContract)
                }
            )
        )
    } else if (state.isProductChangeAllowed) {
        uiEvents.setValue(
            ProductChangeViewModel4.UiEvent.NavigateAndFinish(
                "product_change",
                Bundle().apply {
                    putString("productId", savedStateHandle.get<String>("productId"))
                    val list = savedStateHandle.get<ArrayList<String>>("optionIds")
                    if (list != null) {
                        putStringArrayList("optionIds", list)
                    }
                }
            )
        )
    } else {
        errorMessage.value =
            ProductChangeNotAllowedInfo(state.resultMessage, state.additionalInformationURL)
    }
}
