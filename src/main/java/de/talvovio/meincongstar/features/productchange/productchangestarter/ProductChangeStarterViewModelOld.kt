/*
 * Holds the state behind the starter screen: inProgress for the loading indicator, a navigation
 * flow that the screen resets after each event, and a dialog flow. fetchProductChange loads the
 * product-change data while the progress flag is set and picks one outcome. A successor contract
 * with the change not allowed routes to the in-progress screen. An allowed change routes to the
 * product change flow with the saved arguments. Any other case shows the not-allowed dialog. Load
 * failures reach onError.
 */
package de.talvovio.meincongstar.features.productchange.productchangestarter

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.core.network.retrofit.NotAuthenticatedException
import de.talvovio.meincongstar.core.util.withProgress
import de.talvovio.meincongstar.features.productchange.model.ProductChangeModel
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import obfuscated.Logger
import obfuscated.viewModelCoroutineScope

class ProductChangeStarterViewModelOld @Inject constructor(
    private val productChangeModel: ProductChangeModel,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val inProgress = MutableStateFlow(false)

    val navigation = MutableStateFlow<Navigation>(Navigation.Idle)
    val dialogState = MutableStateFlow<DialogState>(DialogState.Hidden)

    fun fetchProductChange() {
        // Cleared first, so a retry doesn't begin with the previous dialog state.
        dialogState.value = DialogState.Hidden
        val progressAction = withProgress(inProgress) {
            // Called outside the try, so an exception from loading is not caught by the local
            // catch below.
            val productChangeData = productChangeModel.loadProductChange()
            try {
                val successorContract = productChangeData.successorContract
                // For example, a contract with allowed false goes to product_change_in_progress.
                // Allowed true goes to product_change whether or not there is a contract. No
                // contract with allowed false shows the dialog.
                if (successorContract != null && !productChangeData.productChangeAllowed) {
                    val bundle = Bundle()
                    bundle.putParcelable("successor contract", successorContract)
                    navigation.value = Navigation.NavigateAndFinish(
                        arguments = bundle, path = "product_change_in_progress"
                    )
                } else if (productChangeData.productChangeAllowed) {
                    showProductChange()
                } else {
                    dialogState.value = DialogState.ShowProductChangeNotAllowed(
                        productChangeData.resultMessage,
                        productChangeData.additionalInformationURL,
                    )
                }
            } catch (exception: Exception) {
                Logger.error(exception, "Starting product change process failed.")
            }
        }
        progressAction.errorHandler = this::onError
        progressAction.start(viewModelCoroutineScope, true)
    }

    private fun onError(throwable: Throwable) {
        Logger.error(throwable, "Error while starting product change")
        // A NotAuthenticatedException is only logged and shows no dialog.
        if (throwable !is NotAuthenticatedException) {
            dialogState.value = DialogState.ShowGenericError
        }
    }

    /**
     * productId is always put, even when it is null. optionIds is added only when it is present in
     * the saved state.
     */
    fun showProductChange() {
        val bundle = Bundle()
        bundle.putString(
            "productId", savedStateHandle["productId"]
        )

        val optionIDs: ArrayList<String>? =
            savedStateHandle["optionIds"]
        optionIDs?.let {
            bundle.putStringArrayList("optionIds", it)
        }

        navigation.value =
            Navigation.NavigateAndFinish(arguments = bundle, path = "product_change")
    }

    sealed class DialogState {
        object Hidden : DialogState()
        data class ShowProductChangeNotAllowed(
            val resultMessage: String?, val additionalInformationURL: String?
        ) : DialogState()

        object ShowGenericError : DialogState()
    }

    sealed class Navigation {
        object Idle : Navigation()
        data class NavigateAndFinish(val path: String, val arguments: Bundle) : Navigation()
        object Finish : Navigation()
    }
}
