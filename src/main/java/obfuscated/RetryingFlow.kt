/*
 * Collects upstream into the collector and, when upstream fails, asks predicate whether to retry,
 * passing the failure and the number of retries already done. A true answer collects upstream
 * again from the start, and a false one rethrows the failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

@PlatformStatus
class RetryingFlow<T>(
    val upstream: Flow<T>,
    val predicate: suspend FlowCollector<T>.(Throwable, Long) -> Boolean
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        var retriesPerformed = 0L
        var shouldRetry: Boolean

        do {
            shouldRetry = false
            // Only failures of the upstream are caught; downstream failures propagate
            val cause = upstream.catchImpl(collector)
            if (cause != null) {
                if (!collector.predicate(cause, retriesPerformed)) {
                    throw cause
                }

                // Counted after the predicate call, so the first failure is offered 0 and the
                // second is offered 1.
                retriesPerformed++
                shouldRetry = true
            }
        } while (shouldRetry)
    }
}
