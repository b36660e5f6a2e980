/*
 * Extracts the legitimation status from the details view model data; null data yields null.
 */
package de.talvovio.meincongstar.features.contracts

import de.talvovio.meincongstar.features.contracts.mars.LegitimationStatus

internal object LegitimationStatusSelector :
    Function1<ContractDetailsViewModel.Data?, LegitimationStatus?> {
    override fun invoke(data: ContractDetailsViewModel.Data?): LegitimationStatus? = data?.legitimationStatus
}
