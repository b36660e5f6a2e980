/*
 * States and button events of the eSIM activation screen: the view model emits Loading or Data and
 * receives these events in handleEvent.
 */
package de.talvovio.meincongstar.features.esim

/**
 * What the eSIM activation screen shows (ESimActivationView): a spinner, or the contract's eSIM
 * state.
 */
sealed class ESimActivationUiState {
    data object Loading : ESimActivationUiState()

    data class Data(
        val msisdn: String?,
        val hasESimError: Boolean,
        val isActivated: Boolean,
        val statusDescription: String?,
    ) : ESimActivationUiState()
}

/**
 * ActivateClicked starts the activation only when an activation code exists.
 */
sealed class ESimActivationUiEvent {
    data object ActivateClicked : ESimActivationUiEvent()
    data object RetryClicked : ESimActivationUiEvent()
    data object ContactSupportClicked : ESimActivationUiEvent()
    data object PushSettingsClicked : ESimActivationUiEvent()
    data object CloseClicked : ESimActivationUiEvent()
}
