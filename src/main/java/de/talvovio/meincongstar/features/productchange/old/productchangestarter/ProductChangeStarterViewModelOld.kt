/*
 * View model that decides where a product change starts, exposing a loading flag, a one-shot
 * navigation event and a dialog state as state flows for the screen to collect. fetchProductChange
 * loads selection data while the loading flag is set and picks one outcome: the in-progress screen
 * with the successor contract, the product change flow with ids from saved state, or a not-allowed
 * dialog. A failed load sets the error dialog state instead.
 */
package de.talvovio.meincongstar.features.productchange.old.productchangestarter

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.util.createActionWithProgress
import de.talvovio.meincongstar.features.productchange.old.model.ProductChangeModel
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import obfuscated.Logger

class ProductChangeStarterViewModelOld @Inject constructor(
    private val productChangeModel: ProductChangeModel,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val isLoading = MutableStateFlow(false)

    sealed class NavigationEvent {
        object NavigateBack : NavigationEvent()
        data class NavigateAndFinish(val path: String, val arguments: Bundle) : NavigationEvent()
        object Idle : NavigationEvent()
    }

    val navigationState = MutableStateFlow<NavigationEvent>(NavigationEvent.Idle)

    sealed class DialogState {
        object Hidden : DialogState()
        data class ShowProductChangeNotAllowed(val resultMessage: String?, val additionalInformationURL: String?) : DialogState()
        object ShowErrorDialog : DialogState()
    }

    val dialogState = MutableStateFlow<DialogState>(DialogState.Hidden)

    fun fetchProductChange() {
        // Resetting to Hidden first clears any earlier dialog before a retry.
        dialogState.value = DialogState.Hidden

        createActionWithProgress(isLoading) {
            // The fetch sits outside the try, so its failures reach onError and the error dialog,
            // while exceptions in the branching below are only logged.
            val selectionDataStep1 = productChangeModel.fetchProductChangeSelectionData()
            try {
                val successorContract = selectionDataStep1.successorContract
                val directProductChange = selectionDataStep1.directProductChange
                // Order matters: with direct=true and a contract present, the flow goes to
                // navigateToProductChange, and with direct=false and no contract, the not-allowed
                // dialog is shown.
                if (!directProductChange && successorContract != null) {
                    val args = Bundle()
                    args.putParcelable("successor contract", successorContract)
                    navigationState.value = NavigationEvent.NavigateAndFinish("product_change_in_progress", args)
                } else if (directProductChange) {
                    navigateToProductChange()
                } else {
                    dialogState.value = DialogState.ShowProductChangeNotAllowed(
                        selectionDataStep1.resultMessage,
                        selectionDataStep1.additionalInformationURL
                    )
                }
            } catch (ex: Exception) {
                Logger.error(ex, "Starting product change process failed.")
            }
        }.apply {
            onError = {
                Logger.error(it, "Error while starting product change")
                dialogState.value = DialogState.ShowErrorDialog
            }
        }.launchIn(viewModelScope, true)
    }

    fun navigateToProductChange() {
        val productChangeRequest = Bundle()
        // If productId is absent from saved state, a null string is stored; optionIds are added
        // only when present.
        productChangeRequest.putString("productId", savedStateHandle["productId"])
        val optionIds = savedStateHandle.get<ArrayList<String>>("optionIds")
        if (optionIds != null) {
            productChangeRequest.putStringArrayList("optionIds", optionIds)
        }

        navigationState.value = NavigationEvent.NavigateAndFinish("product_change", productChangeRequest)
    }

}
