/*
 * Suspends until CooldownPolicy.TIMEOUT before the delay expires, then resets the execution
 * tracker, checking for cancellation before and after the sleep.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

private suspend inline fun CoroutineScope.delayPreprocessCoroutine(
    policy: CooldownPolicy,
    delay: DelayConfig,
    triggerDate: Long,
) {
    ensureActive()

    val timeUntilExpiry = policy.timeUntilExpiry(delay = delay, triggerDate = triggerDate)
    // The sleep ends TIMEOUT early; if expiry is already within TIMEOUT, the difference is not
    // positive and no sleep happens.
    val preparationDuration = timeUntilExpiry - CooldownPolicy.TIMEOUT
    if (preparationDuration.isPositive()) {
        policy.sleeper.delay(preparationDuration)
    }

    ensureActive()

    // The tracker is reset only when the delay carries an execution order; a null order skips the
    // reset.
    val executionOrder = delay.execution
    if (executionOrder != null) {
        policy.executionTracker.resetWithin(executionOrder)
    }
}
