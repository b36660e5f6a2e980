package de.talvovio.meincongstar.features.otp.bottomsheet.validate

/** What the code entry reports: the code typed, confirm, a new code asked for, and its dialog's buttons. */
sealed class ValidateOtpEvent {
    data class CodeChanged(val code: String) : ValidateOtpEvent()
    object Confirm : ValidateOtpEvent()
    object RequestNewCode : ValidateOtpEvent()
    object Retry : ValidateOtpEvent()
    object Close : ValidateOtpEvent()
}
