/*
 * Predicate that is true when the view state is ESimReadyForActivation or NeedsActivation; any
 * other state yields false.
 */
package de.talvovio.meincongstar.features.contracts

internal object ActivationPartButtonFilter : Function1<ContractDetailsViewModel.ViewState, Boolean> {
    override fun invoke(it: ContractDetailsViewModel.ViewState): Boolean =
        it is ContractDetailsViewModel.ViewState.ESimReadyForActivation ||
            it is ContractDetailsViewModel.ViewState.NeedsActivation
}
