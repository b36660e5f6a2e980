/*
 * Asks the repository to send another code using the screen's request config.
 */
package de.talvovio.meincongstar.features.otp.validate

/**
 * Requests another verification code
 */
internal suspend fun ValidateConfirmationCodeViewModel.requestAnotherConfirmationCode() {
    otpRepository.requestConfirmationCode(requestConfig)
}
