package de.talvovio.meincongstar.features.dashboard

import android.os.Bundle
import obfuscated.Logger
import obfuscated.WinBackInfo

internal fun DashboardViewModel.winbackIconClicked(offerNewContract: WinBackInfo) {
    // Without showOffer nothing is navigated; with a null number, navigation uses an empty bundle.
    var arguments: Bundle? = Bundle()
    if (offerNewContract.showOffer) {
        val offerData = offerNewContract.msisdn
        val msisdn = offerData?.replace("[^0-9]".toRegex(), "")

        if (msisdn != null) {
            val tokens = winBackRepository.retrieveTokens()
            var token = msisdn
            try {
                token = winBackRepository.hasher.hash(token)!!
            } catch (e: Exception) {
                Logger.warn(e, "Could not hash String: Returning string as plain text")
            }

            // Records this number's token so the next check reports the offer as already seen; the
            // hash falls back to plain digits as in the check.
            winBackRepository.updateTokens(tokens.plus(token))
            arguments = Bundle().apply {
                // The unstripped number is passed on, not the digit-only form.
                putString("extra msisdn", offerData)
                putSerializable("extra end date requested", offerNewContract.endDateRequested)
                putString("extra hotline number", offerNewContract.hotlineNumber)
            }
        }
        navController.navigate("winback", arguments)
    }

    // Closes the dialog even when no offer was shown.
    dialogListener?.onDialogClosed()
}
