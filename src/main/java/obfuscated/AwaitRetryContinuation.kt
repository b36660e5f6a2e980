/*
 * Marks the signal as retrying while suspended on its awaiter, and clears the flag afterward, even
 * on failure or cancellation.
 */
package obfuscated

internal object AwaitRetryContinuation {
    suspend operator fun invoke(retrySignal: LottieRetrySignal) {
        try {
            retrySignal.retrying.setValue(true)
            retrySignal.awaiter.await()
        } finally {
            retrySignal.retrying.setValue(false)
        }
    }
}
