/*
 * Resumes ContractDetailsViewModel.fetchContractSummary. invokeSuspend stores the incoming result,
 * sets the top bit of label, and calls the function again with this continuation.
 */
package obfuscated

private class FetchContractSummaryContinuation(
    val viewModel: ContractDetailsViewModel,
    completion: ContinuationBase,
) : ContinuationBase(completion) {
    var spilledValue: Any? = null
    var label: Int = 0

    var result: Any? = null

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return ContractDetailsViewModel.fetchContractSummary(viewModel, this)
    }
}
