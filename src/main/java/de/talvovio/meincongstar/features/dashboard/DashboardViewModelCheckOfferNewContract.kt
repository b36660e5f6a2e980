package de.talvovio.meincongstar.features.dashboard

import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.util.combine
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import obfuscated.Logger

internal fun DashboardViewModel.checkOfferNewContract() {
    viewModelScope.launch {
        combine(
            winBackRepository.winBackInfo.asStateFlow(),
            selectedContract
        ) { winBackResult, contractIdState ->
            winBackResult to contractIdState
        }
            .collect { (winBackResult, contractIdState) ->
                Logger.debug("Called checkOfferNewContractSuccess with data: $winBackResult")

                try {
                    val msisdn =
                        winBackResult?.msisdn?.replace("[^0-9]".toRegex(), "")
                    if (msisdn != null) {
                        val contractId =
                            contractIdState?.phoneNumber?.normalized()

                        // An offer is shown only when the digit-only winback number equals the
                        // selected contract's normalized number and showOffer is true.
                        if (msisdn == contractId && winBackResult?.showOffer == true) {
                            val tokens = winBackRepository.retrieveTokens()

                            var token =
                                msisdn

                            // If hashing throws or returns null, the plain digits are used as the
                            // token, so lookup matches tokens stored the same way on click.
                            try {
                                token = winBackRepository.hasher.hash(token)!!
                            } catch (e: Exception) {
                                Logger.warn(
                                    e,
                                    "Could not hash String: Returning string as plain text"
                                )
                            }

                            // The second flag is true when this number's token is already stored,
                            // meaning the offer was opened before.
                            setOfferNewContract(true, tokens.contains(token))
                        } else {
                            setOfferNewContract(offerNewContract = false, winBackAgain = false)
                        }
                    } else {
                        setOfferNewContract(offerNewContract = false, winBackAgain = false)
                    }
                } catch (e: Exception) {
                    setOfferNewContract(offerNewContract = false, winBackAgain = false)
                    Logger.error(e, "could not get winBack data!")
                }
            }
    }
}
