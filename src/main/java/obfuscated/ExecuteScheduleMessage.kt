/*
 * Builds the log text, only when invoked, naming the schedule's info id.
 */
package obfuscated

private class ExecuteScheduleMessage(
    private val preparedSchedule: Schedule
) : () -> String {
    override fun invoke(): String {
        return "Executing schedule ${preparedSchedule.info.id}"
    }
}
