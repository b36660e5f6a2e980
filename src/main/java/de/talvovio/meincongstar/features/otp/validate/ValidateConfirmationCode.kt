/*
 * Checks the current field value through the repository; Success is emitted only if that call
 * returns without throwing.
 */
package de.talvovio.meincongstar.features.otp.validate

/**
 * Validates a verification code
 */
internal suspend fun ValidateConfirmationCodeViewModel.validateCode() {
    val code = confirmationCodeField.valueFlow.value
    otpRepository.validateConfirmationCode(requestConfig, code)
    viewEffect.value = ValidateConfirmationCodeViewModel.ViewEffect.Success(code)
}
