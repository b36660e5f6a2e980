/*
 * Checks both ids and calls the API with the tracking id. Only if that call returns normally does
 * it log a success event, restore the selected card and show a confirmation notice.
 */
package obfuscated

import de.talvovio.meincongstar.R

/**
 * Terminates the selected sim card in the current customer's contract
 */
suspend fun ManageSimCardViewModel.terminateSimCard(
    simCard: SimCard
) {
    val simCardIccid = simCard.iccid
    val customerId = simCardRepository.customerSource.customerStore.getCustomerId()
    val selectedContractId =
        simCardRepository.selectedContractRepository.selectedContractFlow.value?.contractId
    // error throws IllegalStateException, so the API is never reached without both ids. An empty
    // string counts the same as null.
    if (customerId.isNullOrEmpty() || selectedContractId.isNullOrEmpty()) {
        error("customerId and contractId cannot be null or empty when termianting a sim card")
    }

    simCardRepository.dataSource.api.terminateSimCard(
        trackingId,
        customerId,
        selectedContractId,
        simCardIccid
    )

    // track successful
    selectedSimCard.value?.let { selectedSimCard ->
        val simCardName =
            if (selectedSimCard.type == SimCardType.TRIPLE_SIM) {
                "klassische SIM"
            } else {
                selectedSimCard.type.name
            }
        // This runs only when a card is selected. TRIPLE_SIM is reported as klassische SIM, any
        // other type by its enum name, and a missing product name as not set.
        tracking.trackEventDetails(
            englishEventName = "multisim_termination_success",
            germanEventName = "multisim_kuendigung_erfolgreich",
            details = listOf(simCardName, productName.value ?: "not set"),
            type = TrackingType.Transaction
        )
    }
    val state = restoreSelectedSimCard()

    val endDate = state?.terminationInfo?.endDate
    // A null restored state or a missing end date shows the fallback text. Otherwise the formatted
    // end date fills the message.
    if (endDate == null) {
        notificationHandler.show(
            resources.getString(R.string.confirm_multisim_termination_success_fallback),
            null
        )
    } else {
        notificationHandler.show(
            resources.getString(
                R.string.confirm_multisim_termination_success,
                DateFormats.format(state?.terminationInfo?.endDate)
            ),
            null
        )
    }
}
