/*
 * Stores a code received on resume in the shared OTP state for immediate validation, then signals
 * that a code arrived.
 */
package de.talvovio.meincongstar.features.otp.bottomsheet.validate

import de.talvovio.meincongstar.features.otp.bottomsheet.OtpEvent
import de.talvovio.meincongstar.features.otp.bottomsheet.OtpStateHandler.OtpCodeChangeModel as CodeModel

internal class OnResumeCodeListener(private val viewModel: ValidateOtpViewModel) : (String) -> Unit {
    override fun invoke(code: String) {
        viewModel.otpStateHandler.otpCodeChange.value = CodeModel(code = code, delayValidation = false)
        // This is posted after the code is stored, so observers of the event already see the new
        // code.
        viewModel.otpStateHandler.otpEvent.value = OtpEvent.CodeReceived
    }

}
