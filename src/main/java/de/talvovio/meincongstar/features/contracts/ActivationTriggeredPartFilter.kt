/*
 * Predicate that is true only when the contract details view state is ExpectActivation.
 */
package de.talvovio.meincongstar.features.contracts

internal object ActivationTriggeredPartFilter : Function1<ContractDetailsViewModel.ViewState, Boolean> {
    override fun invoke(it: ContractDetailsViewModel.ViewState): Boolean = it is ContractDetailsViewModel.ViewState.ExpectActivation
}
