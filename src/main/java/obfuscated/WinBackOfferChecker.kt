/*
 * Collects pairs of win-back result and settings state and sets the dashboard's offer and banner
 * flags. The offer applies only when the result's msisdn, reduced to digits, equals the user's
 * full number and the result is eligible. The banner then shows if the stored offer numbers
 * contain the hashed digits. Every other case, and any exception, clears both flags.
 */
package obfuscated

internal class WinBackOfferChecker<T>(val viewModel: DashboardViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val (offerExpData, personalInfo) = value as Pair<WinBackResult?, SettingsState?>

        with(viewModel) {
            AppLogger.instance.d("Called checkOfferNewContractSuccess with data: $offerExpData")
            try {
                val checkOfferMsisdnWithoutPlus = offerExpData?.msisdn?.let {
                    // Removes every non-digit; e.g. "+12 345" becomes "12345".
                    Regex("[^0-9]").replace(it, "")
                }

                if (checkOfferMsisdnWithoutPlus != null) {
                    // A missing personal number never equals the digits, so the offer is off.
                    if (checkOfferMsisdnWithoutPlus.equals(personalInfo?.msisdn?.fullNumber()) && offerExpData!!.eligible) {
                        updateState(
                            isWinBackOffer = true,
                            showBanner = winBackRepository.preferences.offerNumbers.value.contains(
                                try {
                                    // If hashing throws, the plain digits are looked up in
                                    // offerNumbers instead.
                                    HashUtils.hash(32, checkOfferMsisdnWithoutPlus)
                                } catch (e: Exception) {
                                    AppLogger.instance.e(e, "Could not hash String: Returning string as plain text")
                                    checkOfferMsisdnWithoutPlus
                                }
                            )
                        )
                    } else {
                        updateState(isWinBackOffer = false, showBanner = false)
                    }
                } else {
                    updateState(isWinBackOffer = false, showBanner = false)
                }
            } catch (e: Exception) {
                updateState(isWinBackOffer = false, showBanner = false)
                AppLogger.instance.i(e, "could not get winBack data!")
            }
        }
    }
}
