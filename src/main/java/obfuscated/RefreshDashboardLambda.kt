/*
 * Starts one async refresh per agenda manager and suspends until every one finishes.
 */
package obfuscated

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Refreshes all dashboard items in parallel.
 */
suspend fun DashboardViewModel.refresh(invalidateCache: Boolean) {
    // A failing refresh cancels the others and its exception is rethrown here.
    coroutineScope {
        agendaManagers.map { agendaManager -> async { refreshAgendaManager(agendaManager, invalidateCache) } }
            .awaitAll()
    }
}
