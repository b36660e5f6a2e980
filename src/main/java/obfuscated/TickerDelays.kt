package obfuscated

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay

/** After [initialDelayMillis], sends [Unit] to [channel] and then waits [delayMillis], forever. */
suspend fun sendWithFixedDelay(delayMillis: Long, initialDelayMillis: Long, channel: SendChannel<Unit>) {
    delay(initialDelayMillis)
    while (true) {
        channel.send(Unit)
        // The wait starts only after send returns, so slow receivers stretch every interval.
        delay(delayMillis)
    }
}

/** After [initialDelayMillis], sends [Unit] to [channel] once every [periodMillis], forever. */
suspend fun sendAtFixedPeriod(periodMillis: Long, initialDelayMillis: Long, channel: SendChannel<Unit>) {
    // The deadline is fixed before the initial delay, so lateness in that delay does not shift
    // later ticks.
    var deadline = System.nanoTime() + DelayUnits.millisToNanos(initialDelayMillis)
    delay(initialDelayMillis)
    val periodNanos = DelayUnits.millisToNanos(periodMillis)
    while (true) {
        deadline += periodNanos
        channel.send(Unit)
        val now = System.nanoTime()
        val remaining = (deadline - now).coerceAtLeast(0L)
        // The period check avoids a modulo by zero.
        if (remaining == 0L && periodNanos != 0L) {
            // Behind schedule: skip the missed ticks and realign with the period.
            val adjusted = periodNanos - (now - deadline) % periodNanos
            deadline = now + adjusted
            delay(adjusted / 1000000L)
        } else {
            delay(remaining / 1000000L)
        }
    }
}
