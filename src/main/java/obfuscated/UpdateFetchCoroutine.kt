package obfuscated

import java.util.UUID
import kotlin.Result
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Never completes on its own and keeps polling until the collector cancels; lastIdentifier is
 * shared state.
 */
private fun <T, R> AutoRefreshingDataProvider<T, R>.fetchUpdates(
    identifier: String,
    changeToken: UUID,
    lastIdentifier: Ref.ObjectRef<String>,
): Flow<Result<R>> = flow {
    var backoff = AutoRefreshingDataProvider.initialBackoff
    while (true) {
        val result = fetch(identifier, changeToken)
        if (result.isSuccess) {
            emit(result)

            // Waits until the cached value expires, then resets the backoff
            val remaining = cache.expiry.expiresAtMillis - cache.expiry.clock.currentTimeMillis()
            // An expired entry gives a negative remainder, clamped to zero so the refetch is
            // immediate.
            val delay = if (remaining < 0) 0 else remaining
            sleeper.sleep(delay.milliseconds)
            backoff = AutoRefreshingDataProvider.initialBackoff
        } else {
            // A failure is only emitted when the identifier changed; retries back off up to a maximum
            if (lastIdentifier.element != identifier) {
                emit(result)
            }
            sleeper.sleep(backoff)
            // If initialBackoff were 1s, waits grow 1s, 2s, 4s… up to maxBackoff.
            backoff = (backoff * 2).coerceAtMost(AutoRefreshingDataProvider.maxBackoff)
        }
        // Set after either outcome, so repeated failures for the same identifier stay silent.
        lastIdentifier.element = identifier
    }
}
