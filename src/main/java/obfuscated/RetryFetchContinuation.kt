/*
 * Logs which attempt out of how many is starting, then returns the block's result for that
 * attempt.
 */
package obfuscated

suspend fun <T> retryFetchContinuation(
    attempt: Int,
    maxAttempts: Int,
    block: suspend (Int) -> T
): T {
    AnalyticsLogger.Companion.log("Tealium-1.7.0", "Fetching resource; attempt number ${attempt} of ${maxAttempts}.");
    return block(attempt);
}
