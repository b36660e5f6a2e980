package obfuscated

import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Refreshes remote data for all providers concurrently.
 * If refreshing is not possible, every provider is reported as skipped and SUCCESS is returned.
 * If any provider failed, returns RETRY, otherwise SUCCESS.
 */
internal suspend fun RemoteDataRefreshManager.RemoteDataRefreshSuspendLambda(
    changeToken: kotlin.String,
    locale: Locale,
    randomValue: Int,
): l04 {
    // When refreshing is not allowed, SUCCESS is returned so nothing retries.
    if (!b.c(true)) {
        // report every provider as skipped
        this.c.forEach { m ->
            e.a(rK5(m.a, aL6.c.SKIPPED))
        }
        return l04.SUCCESS
    }

    // All providers refresh in parallel; coroutineScope waits for every one and rethrows the first
    // exception, cancelling the rest.
    val results: List<aL6.c> = coroutineScope {
        this@RemoteDataRefreshSuspendLambda.c.map { m ->
            async {
                refreshProvider(m, changeToken, locale, randomValue)
            }
        }.awaitAll()
    }

    val outcome = when {
        // One FAILED provider is enough to ask for a retry, even if all others succeeded.
        results.any { it == aL6.c.FAILED } -> l04.RETRY
        else -> l04.SUCCESS
    }

    return outcome
}
