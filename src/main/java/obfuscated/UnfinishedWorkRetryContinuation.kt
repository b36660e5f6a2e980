package obfuscated

import kotlin.math.min

/** Logs the failure, waits a delay that grows with the attempt count, then retries. */
internal class UnfinishedWorkRetryContinuation : suspend (ValueSink<Boolean>, Throwable, Long) -> Boolean {

    /**
     * Always returns true, so every failure leads to another attempt.
     */
    override suspend fun invoke(collector: ValueSink<Boolean>, throwable: Throwable, attempt: Long): Boolean {
        WorkLogger.get().report(UnfinishedWorkDefaults.tag, "Cannot check for unfinished work", throwable)

        // The delay is 30 s per attempt, capped; attempt 3 gives 90000 ms.
        val delayMillis = min(attempt * 30000, UnfinishedWorkDefaults.maxDelayMillis)
        CoroutineDelay.delay(delayMillis)
        return true
    }
}
