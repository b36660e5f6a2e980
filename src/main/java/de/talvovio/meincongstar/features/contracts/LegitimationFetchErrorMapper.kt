/*
 * Wraps any throwable in an error DataResult with the SHOW_CONTRACTS_UPDATE_ERROR action, which is
 * the same result ESimStatusFetchErrorMapper produces.
 */
package de.talvovio.meincongstar.features.contracts

internal object LegitimationFetchErrorMapper :
    Function1<Throwable, ContractDetailsViewModel.DataResult> {
    override fun invoke(e: Throwable): ContractDetailsViewModel.DataResult =
        ContractDetailsViewModel.DataResult.Error(e, ContractDetailsViewModel.ViewAction.SHOW_CONTRACTS_UPDATE_ERROR)
}
