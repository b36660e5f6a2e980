package obfuscated

import kotlinx.coroutines.cancelAndJoin

/**
 * Cancels the active job, if any, waits for it to complete and clears the reference.
 */
internal suspend fun ValidatedFlow<*>.ValidatedFlowClearJob() {
    // Joining waits until the cancelled job has fully finished before the reference is dropped.
    job?.cancelAndJoin()
    job = null
}
