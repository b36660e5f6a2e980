/*
 * True only when the view state is AwaitingLegitimation and the status has a non-null
 * pendingLegitimation, where a null status counts as having none. For AwaitingLegitimation it is
 * the exact opposite of NotLegitimatedInfoTextFilter.
 */
package de.talvovio.meincongstar.features.contracts

import de.talvovio.meincongstar.features.contracts.mars.LegitimationStatus

internal object DetailsLegitimationContainerFilter :
    Function2<ContractDetailsViewModel.ViewState?, LegitimationStatus?, Boolean> {
    override fun invoke(viewState: ContractDetailsViewModel.ViewState?, status: LegitimationStatus?): Boolean {
        return viewState is ContractDetailsViewModel.ViewState.AwaitingLegitimation && status?.pendingLegitimation != null
    }
}
