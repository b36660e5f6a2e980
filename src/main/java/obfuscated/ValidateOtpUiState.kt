package obfuscated

@AnnotationC
data class ValidateOtpUiState(
    val state: PasswordState,
    val countDownSeconds: Int?,
    val countDownTypeDescription: String?,
    val code: String?,
    val error: String?
)
