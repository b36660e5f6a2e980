/*
 * Sends Unit on the channel every delayMillis, after one initial delay, and never stops unless
 * cancelled or send fails.
 */
package obfuscated

import kotlinx.coroutines.delay

internal suspend fun FlowCollectorScope<Unit>.FixedPeriodTickerSuspend(delayMillis: Long) {
    delay(delayMillis)
    while (true) {
        channel.send(Unit)
        delay(delayMillis)
    }
}
