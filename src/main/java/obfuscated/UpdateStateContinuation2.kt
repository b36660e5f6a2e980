/*
 * Calls actionSink.s with the prepared schedule's id and a new ScheduleStateCallback wrapping the
 * same engine, suspending until that call returns.
 */
package obfuscated

/**
 * Continuation for updating schedule state.
 */
internal class UpdateStateContinuation2(
    private val actionSink: AutomationEngine,
    private val preparedSchedule: PreparedSchedule
) {
    suspend operator fun invoke() {
        actionSink.s(
            scheduleId = preparedSchedule.info.scheduleId,
            continuation = ScheduleStateCallback(actionSink)
        )
    }
}
