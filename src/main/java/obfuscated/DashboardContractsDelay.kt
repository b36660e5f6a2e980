/*
 * Fetches the selected contracts and always passes the repository a fixed timeout value of 3600.
 */
package obfuscated

internal suspend fun DashboardViewModel.loadContractsWithTimeout(): ContractsResult {
    val timeout = 3600
    return selectedContractRepository.fetchContracts(timeout)
}
