package de.talvovio.meincongstar.features.otp.bottomsheet

/** The sheet's step: asking for a code, or entering the one requested. */
enum class OtpSheetState {
    Initial,
    CodeRequested,
}

/**
 * What the sheet's screen reacts to once: nothing, a code read on return to the app (the clipboard
 * toast), or a confirmed code handed back to the caller.
 */
sealed class OtpEvent {
    object None : OtpEvent()
    object CodeReceived : OtpEvent()
    data class Submitted(val code: String) : OtpEvent()
}

/** The sheet's own events: dismissed, or a code read from an SMS. */
sealed class OtpBottomSheetEvent {
    object Dismiss : OtpBottomSheetEvent()
    data class CodeReceived(val code: String) : OtpBottomSheetEvent()
}
