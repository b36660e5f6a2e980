package obfuscated

/**
 * Log message builder to provide debug information about next pending schedule.
 */
private class NextPendingMessage(private val next: ScheduleRunner.Pending) : () -> String {
    override fun invoke(): String {
        // Built lazily, so the text is formed only when the log asks for it.
        return "Processing next pending schedule for execution: ${next.schedule}"
    }
}
