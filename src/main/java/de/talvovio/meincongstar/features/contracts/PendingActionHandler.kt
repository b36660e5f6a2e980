/*
 * Holds a ContractDetailsViewModel and forwards the given data, possibly null, to its
 * handlePendingAction.
 */
package de.talvovio.meincongstar.features.contracts

internal class PendingActionHandler(
    private val receiver: ContractDetailsViewModel
) : Function1<ContractDetailsViewModel.Data?, Unit> {
    override fun invoke(data: ContractDetailsViewModel.Data?) = receiver.handlePendingAction(data)
}
