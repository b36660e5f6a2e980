/*
 * Extracts the eSIM from the details view model data; null data yields null.
 */
package de.talvovio.meincongstar.features.contracts

import de.talvovio.meincongstar.features.esim.ESim

internal object ESimDataMapper : Function1<ContractDetailsViewModel.Data?, ESim?> {
    override fun invoke(data: ContractDetailsViewModel.Data?): ESim? = data?.eSim
}
