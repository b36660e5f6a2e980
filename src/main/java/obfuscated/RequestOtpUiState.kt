package obfuscated

/**
 * subtitle and countdownSeconds may be null, meaning none is shown.
 */
@AnnotationC
data class RequestOtpUiState(
    val state: ListState,
    val subtitle: String?,
    val codeTargets: List<Any?>,
    val countdownSeconds: Int?
)
