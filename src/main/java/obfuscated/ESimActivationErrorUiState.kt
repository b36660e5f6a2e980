package obfuscated

/**
 * The call-service button stays hidden unless set explicitly.
 */
data class ESimActivationErrorUiState(
    val isRetryButtonVisible: Boolean,
    val isRequestNewEsimButtonVisible: Boolean,
    val isCallServiceButtonVisible: Boolean = false
)
