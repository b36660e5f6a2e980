/*
 * Predicate that is true for every contract details view state except None.
 */
package de.talvovio.meincongstar.features.contracts

internal object ContractDetailsTeaserFilter : Function1<ContractDetailsViewModel.ViewState, Boolean> {
    override fun invoke(it: ContractDetailsViewModel.ViewState): Boolean = it !is ContractDetailsViewModel.ViewState.None
}
