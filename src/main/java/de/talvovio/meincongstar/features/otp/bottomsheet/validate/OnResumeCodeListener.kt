package de.talvovio.meincongstar.features.otp.bottomsheet.validate

import de.talvovio.meincongstar.features.otp.bottomsheet.OtpBottomSheetAction
import de.talvovio.meincongstar.features.otp.bottomsheet.OtpStateHandler.CodeModel

/**
 * Pushes a received code into the shared state; the init collector then validates it without the
 * delay.
 */
private class OnResumeCodeListener(private val viewModel: ValidateOtpViewModel) : (String) -> Unit {
    override fun invoke(code: String) {
        viewModel.otpStateHandler.update(CodeModel(code = code, shouldDelay = false))
        // Set after the code update so the action is raised once the code is already in codeState.
        viewModel.otpStateHandler.action.value = OtpBottomSheetAction.CodeReceived
    }

}
