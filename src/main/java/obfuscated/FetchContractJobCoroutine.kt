/*
 * Loads the selected contract from the repository, passing 3600, and returns it as SettingsState.
 */
package obfuscated

internal suspend fun ProfileViewModel.fetchContractJobCoroutine(): SettingsState {
    return selectedContractRepository.fetchContract(3600)
}
