/*
 * Refreshes the SIM card screen data of a SimCardListViewModel and chooses between showing the
 * card list and going straight to managing one card. SIM cards load concurrently with the selected
 * contract lookup. The list branch sets simType and productName, fills the list, number and
 * add-permission states, then sends the SimCardList effect. Otherwise it sends ManageSimCard with
 * the single card and any DeepLinkWebTarget.
 */
package obfuscated

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.mars.Status
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun SimCardListViewModel.SimCardRefreshDataContinuation() {
    coroutineScope {
        // Started before the contract lookup so the two run side by side; the await joins them.
        val simCardsDeferred = async { loadSimCards() }
        val selectedContractResult = selectedContractRepository.getSelectedContract(0)
        val simCardList = simCardsDeferred.await()

        // Cleared before branching, so loading ends on both paths.
        loadingState.value = false
        val addSimCardAllowed = selectedContractResult?.addSimCardAllowed ?: false
        // A null list or any count other than 1 shows the list. A single card also shows it when
        // adding is allowed, multisim booking is not possible and no deep link target is saved.
        // For example, one card with adding not allowed goes to ManageSimCard.
        if (simCardList?.size != 1 || (addSimCardAllowed && !multisimBookingPossible && savedStateHandle.get<Any>("DeepLinkWebTarget") == null)) {
            val simCards = simCardList?.toMutableList()
            simType = if (simCards?.firstOrNull()?.type == SimCardType.TRIPLE_SIM) {
                "klassische SIM"
            } else {
                simCards?.firstOrNull()?.type?.name ?: "not set"
            }
            productName = selectedContractResult?.product?.id ?: "not set"

            val simCardListItems = simCards?.map {
                // Cards without a state get a null StatusState.
                val state = it.state?.run {
                    StatusState(white = StatusTexts.textOf(status, endDate),
                        grey = StatusTexts.descriptionOf(status, endDate),
                        vector = when (status) {
                            // Active gets a check icon, pending or in-progress statuses a clock,
                            // and ended or failed ones a cross.
                            Status.ACTIVE -> R.drawable.check_circle
                            Status.ACTIVATION_REQUESTED -> R.drawable.clock_circle
                            Status.DISPATCHED -> R.drawable.clock_circle
                            Status.REJECTED -> R.drawable.cross_circle
                            Status.BLOCK_REQUESTED -> R.drawable.clock_circle
                            Status.BLOCKED -> R.drawable.cross_circle
                            Status.DEACTIVATION_REQUESTED -> R.drawable.clock_circle
                            Status.INACTIVE -> R.drawable.cross_circle
                            Status.TERMINATED -> R.drawable.cross_circle
                            Status.TERMINATION_PLACED -> R.drawable.clock_circle
                            Status.UNBLOCKING_REQUESTED -> R.drawable.clock_circle
                            Status.CANCELLATION_PLACED -> R.drawable.clock_circle
                            Status.EXPORTED -> R.drawable.clock_circle
                            Status.COMPLETED -> R.drawable.clock_circle
                            Status.CANCELED -> R.drawable.cross_circle
                            Status.NOT_AVAILABLE -> R.drawable.cross_circle
                            Status.CONTRACT_MIGRATED -> R.drawable.clock_circle
                            Status.ABORTED -> R.drawable.clock_circle
                            Status.DEFECT -> R.drawable.cross_circle
                        },
                        color = StatusColors.colorOf(status))
                }

                SimCardItem.SimCardListItem(null, false, false, it, state)
            }?.toMutableList()

            // The Add entry always goes after every card, and only when adding is allowed.
            if (addSimCardAllowed && simCardListItems != null) {
                simCardListItems.add(SimCardItem.Add)
            }
            selectedSimCardState.value = simCardListItems
            // The pattern joins two parts with a no-break space.
            msisdnState.value = selectedContractResult?.msisdn?.format("%1\$s\u00a0%2\$s")
            addSimCardAllowedState.value = addSimCardAllowed

            events.trySend(SimCardListViewModel.Effect.SimCardList)
        } else {
            simCardList?.firstOrNull()?.let {
                events.trySend(
                    SimCardListViewModel.Effect.ManageSimCard(
                        simCard = it,
                        deepLinkWebTarget = savedStateHandle["DeepLinkWebTarget"]
                    )
                )
            }
        }
    }
}
