/*
 * Loads the contract, its eSIM status and the eSIM card's label. It then either opens the
 * activation link or publishes the status and contract to view-model state and ends the loading
 * indicators.
 */
package de.talvovio.meincongstar.features.esim

import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.core.network.mars.esim.ESimStatus

private suspend fun ESimActivationViewModel.fetchData() {

    val contract = checkNotNull(
        checkNotNull(
            selectedContractRepository.getContracts(Int.MAX_VALUE)
        ).firstOrNull {
            it.id == simCardId
        }
    )

    // Stored data may be reused only when no refresh is in progress.
    val cachedOnly = !refreshState.isRefreshing.value

    val esimStatus = fetchESimStatusIfRequired(
        contract = contract,
        cachedOnly = cachedOnly
    )

    var simCardLabel: String
    // The label is written only if _simCardLabel still holds the value read at the start of the
    // pass, so a concurrent change causes another pass instead of being overwritten.
    do {
        simCardLabel = _simCardLabel.value
        val simCards = simCardRepository.getSimCards(simCardId)
        val simCard = simCards.firstOrNull { it.type == SimType.ESIM }
        // An empty label is used when no card of type ESIM exists.
        val label = simCard?.label ?: ""
    } while (!_simCardLabel.compareAndSet(simCardLabel, label))

    // Only redirect to the eSIM activation site if there is a response that is
    // ready for activation and doesn't have the pending flag set.
    if (esimStatus != null && esimStatus.status in listOf(
            ESimStatus.READY_FOR_ACTIVATION,
            ESimStatus.READY_FOR_ACTIVATION_MNPIN
        ) && !esimStatus.isPending
    ) {
        esimStatus.link?.link?.let {
            // Returning here skips the state updates and the progress and refresh reset below.
            return openLink(it, passThroughAutofill = true)
        }
    }

    _esimStatus.value = esimStatus
    _contract.value = contract
    // A refresh clears its own indicator on the next line instead.
    if (!refreshState.isRefreshing.value) {
        hideProgress()
    }
    refreshState.setRefreshing(false)
}
