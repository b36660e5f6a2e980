/*
 * Requests an OTP, and only if requestOtp returns without throwing does it switch the UI state to
 * Validate.
 */
package obfuscated

internal suspend fun RequestOtpContinuation(
    otpViewModel: RequestOtpViewModel,
    config: OtpServiceRequest,
) {
    otpViewModel.otpRepository.requestOtp(config)

    otpViewModel.otpStateHandler.uiState.value = ActionType.Validate
}
