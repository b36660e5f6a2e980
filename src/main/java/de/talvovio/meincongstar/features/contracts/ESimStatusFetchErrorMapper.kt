/*
 * Wraps any throwable in an error DataResult with the SHOW_CONTRACTS_UPDATE_ERROR action, the same
 * action LegitimationFetchErrorMapper uses.
 */
package de.talvovio.meincongstar.features.contracts

internal object ESimStatusFetchErrorMapper : Function1<Throwable, ContractDetailsViewModel.DataResult> {
    override fun invoke(e: Throwable): ContractDetailsViewModel.DataResult =
        ContractDetailsViewModel.DataResult.Error(e, ContractDetailsViewModel.ViewAction.SHOW_CONTRACTS_UPDATE_ERROR)
}
