/*
 * Loads the eSim activation state for the view model's contract. It then either opens an external
 * activation link or publishes the status and contract summary to its state flows. requireNotNull
 * throws IllegalArgumentException if the contract id, the summaries or the matching summary is
 * missing.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.esim.ESimStatus
import kotlinx.coroutines.flow.update

internal suspend fun ESimActivationViewModel.fetchData() {
    val contractId = requireNotNull(getContractId())
    val summaries = requireNotNull(contractSummariesRepository.loadByIntKey(Int.MAX_VALUE))
    val contractSummary = requireNotNull(summaries.find { it.contractId == contractId })
    val eSimActivationStatus = fetchESimActivationStatus(
        contractSummary,
        !isESimActivationStarted.value
    )
    simCardSearchText.update {
        simCardRepository
            .getSimCards(contractId)
            .find { simCard -> simCard.type == SimCardType.ESIM }
            ?.label ?: ""
    }

    // If the status is ready, the device is not eSim-capable and a link exists, the link opens
    // with browser fallback; the flows and the started flag stay untouched.
    if (
        eSimActivationStatus != null &&
        eSimActivationStatus.status in listOf(
            ESimStatus.READY_FOR_ACTIVATION,
            ESimStatus.READY_FOR_ACTIVATION_MNPIN
        ) &&
        !eSimActivationStatus.eSimSupported &&
        eSimActivationStatus.links?.link != null
    ) {
        openActivationLink(
            link = eSimActivationStatus.links?.link,
            fallbackToBrowser = true
        )
        return
    }

    this.eSimActivationStatus.update { eSimActivationStatus }
    this.contractSummary.update { contractSummary }

    if (!isESimActivationStarted.value) {
        trackSimCardsNavigation()
    }
    isESimActivationStarted.value = false
}
