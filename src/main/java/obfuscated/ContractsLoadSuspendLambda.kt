/*
 * Loads cached contracts alongside a 350 ms delay and waits for both, so the call takes at least
 * 350 ms.
 */
package obfuscated

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

private suspend fun DashboardViewModel.loadContracts() = coroutineScope {
    listOf(
        async { contractRepository.loadCachedContracts() },
        async {
            delay(timeMillis = 350)
        }
    ).awaitAll()
}
