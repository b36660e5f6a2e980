/*
 * Predicate that is true only when the view state is ESimReadyForActivation and the flag is
 * exactly true; a null flag counts as false.
 */
package de.talvovio.meincongstar.features.contracts

internal object NeededForActivationInfoFilter : Function2<ContractDetailsViewModel.ViewState?, Boolean?, Boolean> {
    override fun invoke(viewState: ContractDetailsViewModel.ViewState?, b: Boolean?): Boolean {
        return viewState is ContractDetailsViewModel.ViewState.ESimReadyForActivation && b == true
    }
}
