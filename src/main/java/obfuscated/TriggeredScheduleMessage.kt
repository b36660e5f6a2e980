/*
 * Builds, only when invoked, a message that the schedule with scheduleId is being processed.
 */
package obfuscated

private class TriggeredScheduleMessage(private val scheduleId: String) : () -> String {
    override fun invoke(): String {
        return "Processing triggered schedule $scheduleId"
    }
}
