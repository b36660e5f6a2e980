/*
 * Keeps the winback offer flags in step with the selected contract. Each time the winback state or
 * the contract changes, once both have emitted, it calls setOfferNewContract. The offer is raised
 * only when the digit-only winback number equals the contract's full number and the offer flag is
 * set. Every other case, including a thrown exception, clears both flags.
 */
package de.talvovio.meincongstar.features.dashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import obfuscated.Logger

internal fun DashboardViewModel.checkOfferNewContract() {
    viewModelScope.launch {
        combine(
            winBackRepository.winBackState,
            selectedContract
        ) { winBackResult, contractIdState ->
            winBackResult to contractIdState
        }
            .collect { (winBackResult, contractIdState) ->
                Logger.debug("Called checkOfferNewContractSuccess with data: $winBackResult")

                try {
                    val msisdn =
                        winBackResult?.number?.replace("[^0-9]".toRegex(), "")
                    if (msisdn != null) {
                        val contractId =
                            contractIdState?.msisdn?.fullNumber()

                        // An offer is shown only when the digit-only winback number equals the
                        // selected contract's number and the offer flag is set.
                        if (msisdn == contractId && winBackResult?.isOfferNewContract == true) {
                            // The second flag is whether this number is already in the winback
                            // set, which winbackIconClicked fills; that flag chooses between the
                            // two icons.
                            setOfferNewContract(true, winBackRepository.isInWinBackSet(msisdn))
                        } else {
                            setOfferNewContract(offerNewContract = false, winBackAgain = false)
                        }
                    } else {
                        setOfferNewContract(offerNewContract = false, winBackAgain = false)
                    }
                } catch (e: Exception) {
                    // Errors are logged and end with the offer hidden, and collection goes on with
                    // the next emission.
                    setOfferNewContract(offerNewContract = false, winBackAgain = false)
                    Logger.error(e, "could not get winBack data!")
                }
            }
    }
}
