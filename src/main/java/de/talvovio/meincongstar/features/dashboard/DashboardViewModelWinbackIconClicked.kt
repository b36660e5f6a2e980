package de.talvovio.meincongstar.features.dashboard

import android.os.Bundle
import de.talvovio.meincongstar.features.winback.WinBackArguments
import obfuscated.WinBackInfo

internal fun DashboardViewModel.winbackIconClicked(offerNewContract: WinBackInfo) {
    // Without the offer flag nothing is navigated; with a null number, navigation uses an empty bundle.
    var arguments: Bundle? = Bundle()
    if (offerNewContract.isOfferNewContract) {
        val offerData = offerNewContract.number
        val msisdn = offerData?.replace("[^0-9]".toRegex(), "")

        if (msisdn != null) {
            // Records this number's token so the next check reports the offer as already seen.
            winBackRepository.addToWinBackSet(msisdn)
            // The unstripped number is passed on, not the digit-only form.
            arguments = WinBackArguments.create(offerData, offerNewContract.endDate, offerNewContract.offerNewContractHotline)
        }
        navController.navigate("winback", arguments)
    }

    // Closes the dialog even when no offer was shown.
    dialogListener?.onDialogClosed()
}
