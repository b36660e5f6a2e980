package de.talvovio.meincongstar.features.otp.bottomsheet

import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.features.otp.bottomsheet.request.RequestOtpView
import de.talvovio.meincongstar.features.otp.bottomsheet.validate.ValidateOtpView
import obfuscated.OtpBottomSheetUiState
import obfuscated.OtpStep

/** The sheet's content for its step: asking for the code, then entering it. */
@Composable
fun OtpBottomSheetMessage(event: OtpBottomSheetUiState) {
    when (event.currentStep) {
        OtpStep.REQUEST -> RequestOtpView()
        OtpStep.VALIDATE -> ValidateOtpView()
    }
}
