/*
 * Logs the start and end of delay preprocessing for a schedule. Between the two log calls, and
 * only when a delay config is present, it runs a delay coroutine undispatched with the trigger
 * date and the engine's cooldown policy.
 */
package obfuscated

import com.urbanairship.UALog

internal class PreprocessDelayContinuation(
    private val actionSink: AutomationEngine,
    private val delay: DelayConfig?,
    private val triggerDate: Long,
    private val scheduleId: String,
) {
    suspend operator fun invoke() {
        UALog.v(null, PreprocessingDelayMessage(scheduleId))

        val policy = actionSink.cooldownPolicy

        delay?.let {
            CoroutineScopes.runUndispatched {
                DelayPreprocessCoroutine(triggerDate, it, policy)()
            }
        }

        UALog.v(null, PreprocessDelayCompleteMessage(scheduleId))
    }
}
