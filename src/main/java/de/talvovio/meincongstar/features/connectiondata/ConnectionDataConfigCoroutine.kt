/*
 * Invalidates the selected-contract repository, then refreshes it with 0, as a callable suspend
 * function.
 */
package de.talvovio.meincongstar.features.connectiondata

class ConnectionDataConfigCoroutine(
    private val repository: ConnectionDataRepository
) : suspend () -> Unit {

    override suspend fun invoke() {
        repository.selectedContractRepository.invalidate()
        repository.selectedContractRepository.refresh(0)
    }
}
