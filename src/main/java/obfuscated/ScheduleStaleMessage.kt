/*
 * Builds, only when invoked, a message saying the prepared schedule, identified by its scheduleId,
 * is out of date.
 */
package obfuscated

private class ScheduleStaleMessage(private val prepared: ActionSink.Prepared) : () -> String {
    override fun invoke(): String {
        return "Prepared schedule no longer up to date, no longer valid ${prepared.scheduleId}"
    }
}
