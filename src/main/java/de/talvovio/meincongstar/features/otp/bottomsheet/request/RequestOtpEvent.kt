package de.talvovio.meincongstar.features.otp.bottomsheet.request

import de.talvovio.meincongstar.features.otp.OtpConfig

/** What the code request step reports: an address tapped, "enter the code", the error dialog closed. */
sealed class RequestOtpEvent {
    data class TappedMsisdnSelectionEntry(val target: OtpConfig) : RequestOtpEvent()
    object TappedEnterCode : RequestOtpEvent()
    object ErrorDialogConfirmed : RequestOtpEvent()
}
