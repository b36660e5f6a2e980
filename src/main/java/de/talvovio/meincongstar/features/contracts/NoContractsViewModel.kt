/*
 * Turns no-contracts screen events into a state flow that starts at Idle. Cancel and back log the
 * user out in viewModelScope and then emit Navigate. A postbox click emits Cancelled at once.
 */
package de.talvovio.meincongstar.features.contracts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class NoContractsViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    private val state = MutableStateFlow<UiState>(UiState.Idle)
    /**
     * Returns the mutable flow itself, so collectors can also write to it.
     */
    fun getState(): MutableStateFlow<UiState> {
        return state
    }

    fun handleEvent(event: NoContractsEvent) {
        when (event) {
            NoContractsEvent.CancelClick, NoContractsEvent.BackPressed -> {
                // Log out, then signal navigation once done
                viewModelScope.launch {
                    authRepository.logoutUser()
                    // Set only after logoutUser returns. If that call throws, the state is not
                    // updated.
                    state.value = UiState.Navigate
                }
            }

            NoContractsEvent.PostboxClick -> {
                state.value = UiState.Cancelled
            }
        }
    }

    sealed class UiState {
        object Navigate : UiState()
        object Cancelled : UiState()
        object Idle: UiState()
    }

}
