/*
 * Suspends for a given duration measured against an injectable TimeProvider. Each loop pass sleeps
 * in chunks of at most thirty seconds. After each chunk it re-reads the clock, so the clock rather
 * than the sum of the delays decides when the wait ends.
 */
package obfuscated

import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

@Keep2
@TrackedScreenAnnotation
open class DelayTimer(
    val clock: TimeProvider
) {
    @TrackedScreenAnnotation
    companion object {
        val DEFAULT: DelayTimer = DelayTimer(TimeProvider.DEFAULT_CLOCK)
        val MAX_STEP_MILLIS: Long = 30.seconds.inWholeMilliseconds
    }

    open suspend fun waitFor(timeout: Duration) {
        // Infinite, zero and negative timeouts return at once without reading the clock.
        if (timeout.isInfinite() || !timeout.isPositive()) {
            return
        }

        val startTime = clock.currentTimeMillis()
        val timeoutMillis = timeout.inWholeMilliseconds

        var remainingMillis = timeoutMillis - (clock.currentTimeMillis() - startTime)
        while (remainingMillis > 0) {
            // For example, a 75-second timeout on a clock that tracks real time sleeps 30000,
            // 30000 and then 15000 ms.
            val stepMillis =  if (remainingMillis > MAX_STEP_MILLIS) {
                MAX_STEP_MILLIS
            } else {
                remainingMillis
            }
            delay(stepMillis.milliseconds)
            // The remaining time is recomputed from the clock, so any drift between delay and
            // clock is corrected on the next pass.
            remainingMillis = timeoutMillis - (clock.currentTimeMillis() - startTime)
        }
    }
}
