/*
 * Turns a top-up deep link into a screen to open. openDeepLink runs in viewModelScope and checks
 * that the selected contract is prepaid. It then publishes StartScreen with route "topup" through
 * uiState, or Error on any thrown failure. uiState starts as Idle.
 */
package de.talvovio.meincongstar.features.topup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.shared.util.awaitValue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class TopUpDeeplinkViewModel @Inject internal constructor(
        selectedContractRepository: SelectedContractRepository,
        private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    sealed class ViewState {
        object Loading : ViewState()
        object Idle : ViewState()
        object Error : ViewState()

        data class StartScreen(
                val path: String,
                val args: Bundle
        ) : ViewState()
    }

    val uiState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Idle)

    val contract = selectedContractRepository.observeContract()

    fun openDeepLink(
            type: String?
    ) {
        viewModelScope.launch {
            try {
                // Any product type other than PRE_PAID is thrown here, so the catch below turns it
                // into Error. Failures while awaiting the contract end the same way.
                if (contract.awaitValue().product.type != ProductType.PRE_PAID) {
                    throw RuntimeException("Topup deep link should not be opened for POSTPAID contracts")
                }
                // The "type" key is only added when type is non-null, so the target screen must
                // handle its absence.
                val args = Bundle().apply {
                    if (type != null) {
                        putString("type", type)
                    }
                }
                uiState.value = ViewState.StartScreen("topup", args)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to open topup deep link: ${throwable.message}")
                // After an error, uiState holds Error until openDeepLink sets another value.
                uiState.value = ViewState.Error
            }
        }
    }
}
