/*
 * Counts down to the delegate's end time, writing the remaining whole seconds into its countdown
 * value every half second until zero.
 */
package de.talvovio.meincongstar.features.login

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import obfuscated.CountdownDelegateImpl

class CountdownLoop(
    private val delegate: CountdownDelegateImpl,
) {

    suspend fun run() {
        do {
            val currentLoopTime = System.currentTimeMillis()
            val loopDuration = (delegate.endTimePoint.value - currentLoopTime).coerceAtLeast(0)

            // Truncated, so 1999 ms gives 1, and anything under a second gives 0 and ends the
            // loop.
            val remainingTimeSeconds = loopDuration
                .milliseconds.inWholeSeconds
                .also { delegate.countdownSeconds.value = it.toInt() }

            delay(500)
        } while (remainingTimeSeconds > 0)
    }
}
