/*
 * Collects the view model's state flow with a collector built from that same view model,
 * suspending while the collection runs.
 */
package obfuscated

private suspend fun checkIsPrepaidContract(viewModel: TopUpDirectDebitViewModel) {
    val stateFlow = viewModel.stateFlow
    stateFlow.collect(PrePaidStateCollector(viewModel))
}
