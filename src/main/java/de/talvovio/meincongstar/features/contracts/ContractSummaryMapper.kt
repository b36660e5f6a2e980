package de.talvovio.meincongstar.features.contracts

internal object ContractSummaryMapper : Function1<ContractDetailsViewModel.Data?, ContractSummary?> {
    /**
     * A null Data yields a null summary.
     */
    override fun invoke(data: ContractDetailsViewModel.Data?): ContractSummary? = data?.contractSummary
}
