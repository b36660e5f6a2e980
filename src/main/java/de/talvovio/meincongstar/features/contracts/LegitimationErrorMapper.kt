/*
 * Wraps any throwable in an error DataResult with the SHOW_LEGITIMATION_STATUS_ERROR action,
 * whereas LegitimationFetchErrorMapper reports a contracts update error.
 */
package de.talvovio.meincongstar.features.contracts

internal object LegitimationErrorMapper :
    Function1<Throwable, ContractDetailsViewModel.DataResult> {
    override fun invoke(e: Throwable): ContractDetailsViewModel.DataResult {
        return ContractDetailsViewModel.DataResult.Error(e, ContractDetailsViewModel.ViewAction.SHOW_LEGITIMATION_STATUS_ERROR)
    }
}
