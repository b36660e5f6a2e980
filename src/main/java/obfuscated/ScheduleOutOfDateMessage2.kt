package obfuscated

/**
 * Builds the "schedule out of date" text with the schedule's id on each call.
 */
private class ScheduleOutOfDateMessage(private val schedule: Schedule) : () -> String {
    override fun invoke(): String {
        return "Schedule out of date ${schedule.id}"
    }
}
