/*
 * Refreshes the contract summaries and the selected contract in parallel, passing 60 * 60, which
 * is 3600, to both. Inside coroutineScope a failure in one cancels the other, and the error is
 * only logged.
 */
package de.talvovio.meincongstar.features.dashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import obfuscated.Logger

internal fun DashboardViewModel.loadContracts() {
    viewModelScope.launch {
        try {
            coroutineScope {
                listOf(
                    async { contractSummariesRepository.refresh(60 * 60) },
                    async { selectedContractRepository.refresh(60 * 60) }
                ).awaitAll()
            }
        } catch (exception: Exception) {
            Logger.error(exception, "Updating /contracts from dashboard failed.")
        }
    }
}
