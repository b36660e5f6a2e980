/*
 * Keeps loading, error, selected-contract and product-id flows for a product change screen and
 * combines them into a UI state. loadProductChange passes the product id from saved state to the
 * repository. It then stores either the returned contract or the error message. The combined state
 * reports Loading, Error or Success, checked in that order.
 */
package obfuscated

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest

class ProductChangeViewModel4 @Inject constructor(
    private val productChangeRepository: ProductChangeRepository,
    private val savedStateHandle: SavedStateHandle,
    private val selectedContractRepository: SelectedContractRepository,
    private val linkHelper: LinkNavigator,
    private val navController: NavHostController,
) : BaseViewModel() {
    private val isLoading = MutableStateFlow(false)

    private val pendingEvent = MutableStateFlow<UiEvent>(UiEvent.None)

    /**
     * Read once from saved state at construction; it is null when no productId entry exists.
     */
    private val productId: MutableStateFlow<String?> =
        MutableStateFlow(savedStateHandle.get<String>("productId"))

    private val contractFlow = selectedContractRepository.contractFlow()

    /**
     * Sorting by a Boolean puts contracts with no product carrying a current product change first,
     * because false orders before true. sortedBy is stable, so ties keep their order, and a null
     * list stays null.
     */
    private val sortedContracts = contractFlow.mapLatest { contracts ->
        contracts?.sortedBy { c ->
            c.contractProducts.any { it.product?.currentProductChange != null }
        }
    }

    private val errorMessage = MutableStateFlow<String?>(null)
    private val selectedContract = MutableStateFlow<String?>(null)

    private val uiState = combine(
        isLoading,
        selectedContract,
        errorMessage,
        productId
    ) { isLoading, selectedContract, errorMessage, productId ->
        when {
            // Loading takes priority over an error, so an error set while loading stays hidden;
            // for example, true with error "x" gives Loading.
            isLoading -> ProductChangeOptionDetailsUiState.Loading
            errorMessage != null -> ProductChangeOptionDetailsUiState.Error
            else -> ProductChangeOptionDetailsUiState.Success(
                productId = productId,
                contractId = selectedContract
            )
        }
    }

    /**
     * Wraps the load in a task from withProgress, which receives the caller's flag flow. On
     * success the returned contract is stored and any earlier error is cleared.
     */
    fun loadProductChange(skeletonOrProgress: MutableStateFlow<Boolean>) {
        val task = withProgress(skeletonOrProgress) {
            selectedContract.value = productChangeRepository.loadProductChange(productId.value)
            errorMessage.value = null
        }
        // On failure the message becomes the error, which makes the state Error unless loading. A
        // null message leaves errorMessage null, so the state stays Success.
        task.onError = { error ->
            errorMessage.value = error.message
        }
        task.launch(viewModelScope, false)
    }

    /**
     * One-off events for the screen; pendingEvent starts as None.
     */
    sealed class UiEvent {
        data object None : UiEvent()
        data class OpenExternalBrowser(val additionalInformationURL: String) : UiEvent()
        data class NavigateAndFinish(val path: String, val arguments: Bundle) : UiEvent()
        data object Finish : UiEvent()
    }

    companion object
}
