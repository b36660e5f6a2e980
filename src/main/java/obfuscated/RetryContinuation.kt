/*
 * Runs a suspend function with its attempt number and, on timeout, retries it under a fresh
 * timeout until the retry limit is reached.
 */
package obfuscated

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

internal class RetryContinuation<T> (
    private val retryDuration: Long,
    private val maximumRetries: Int,
    private val function: suspend (Int) -> T,
) {
    suspend fun retry(currentAttempts: Int = 0): T {
        return try {
            function(currentAttempts)
        } catch (e: TimeoutCancellationException) {
            Logger.instance.log("Timed out, could not fetch resource.")
            // At the limit, the function is called once more with attempt 0 and no timeout
            // handling. With a limit of 2, that call comes after attempts 0, 1 and 2.
            if (currentAttempts == maximumRetries) return function(0)
            withTimeout(retryDuration) { retry(currentAttempts + 1) }
        }
    }
}
