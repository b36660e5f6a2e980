/*
 * Suspends while collecting the auth repository's wrapped state flow into a
 * ContractSelectionCollector built from the same view model.
 */
package obfuscated

internal class ContractChangesCollector(
    private val contractSelectionViewModel: ContractSelectionContentViewModel,
) {
    suspend operator fun invoke() {
        WrappedFlow(contractSelectionViewModel.authRepository.stateFlow()).collect(
            ContractSelectionCollector(contractSelectionViewModel),
        )
    }
}
