/*
 * Builds the log text, only when invoked, saying processing of the schedule with this id is
 * aborted.
 */
package obfuscated

private class AbortScheduleMessage(
    private val scheduleId: String,
) : () -> String {
    override fun invoke(): String {
        return "Aborting processing schedule $scheduleId, no longer in database."
    }
}
