package obfuscated

/**
 * The call-service button stays hidden unless set explicitly.
 */
data class ESimActivationErrorUiState(
    val isRetryButtonVisible: Boolean = false,
    val isRequestNewEsimButtonVisible: Boolean = false,
    val isCallServiceButtonVisible: Boolean = false,
    // The eSIM error screen's contact card (ESimActivationErrorViewModel sets only this one).
    val showContactInfo: Boolean = false,
)
