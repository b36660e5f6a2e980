/*
 * Extracts the contract summary from the details view model data; null data yields null.
 */
package de.talvovio.meincongstar.features.contracts

import obfuscated.ContractSummary

internal object ContractSummaryMapper : Function1<ContractDetailsViewModel.Data?, ContractSummary?> {
    override fun invoke(data: ContractDetailsViewModel.Data?): ContractSummary? = data?.contractSummary
}
