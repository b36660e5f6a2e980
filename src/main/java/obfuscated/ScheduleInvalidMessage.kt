/*
 * Function object that builds, only when invoked, a message naming an invalid prepared schedule.
 */
package obfuscated

private class ScheduleInvalidMessage(private val prepared: Scheduler.PreparedSchedule) : () -> String {
        override fun invoke() = "Prepared schedule no longer valid ${prepared.schedule}"
    }
