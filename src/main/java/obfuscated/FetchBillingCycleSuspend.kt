/*
 * Returns the current contract from the repository's selected contract repository, passing the
 * fixed argument 3600.
 */
package obfuscated

suspend fun fetchBillingCycleSuspend(repository: ProductChangeRepository): SettingsState {
    val contractRepository = repository.selectedContractRepository
    val result = contractRepository.fetchCurrentContract(3600)
    return result
}
