/*
 * True only when the view state is AwaitingLegitimation and the status is null or has no
 * pendingLegitimation. DetailsLegitimationContainerFilter covers the case where a pending
 * legitimation is present.
 */
package de.talvovio.meincongstar.features.contracts

import de.talvovio.meincongstar.features.contracts.mars.LegitimationStatus

internal object NotLegitimatedInfoTextFilter :
    Function2<ContractDetailsViewModel.ViewState?, LegitimationStatus?, Boolean> {
    override fun invoke(viewState: ContractDetailsViewModel.ViewState?, status: LegitimationStatus?): Boolean {
        return viewState is ContractDetailsViewModel.ViewState.AwaitingLegitimation && status?.pendingLegitimation == null
    }
}
