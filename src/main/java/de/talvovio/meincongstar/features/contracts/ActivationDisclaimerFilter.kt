/*
 * Predicate that is true only when the contract details view state is NeedsActivation.
 */
package de.talvovio.meincongstar.features.contracts

internal object ActivationDisclaimerFilter : Function1<ContractDetailsViewModel.ViewState, Boolean> {
    override fun invoke(it: ContractDetailsViewModel.ViewState): Boolean = it is ContractDetailsViewModel.ViewState.NeedsActivation
}
