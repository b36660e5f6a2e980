package obfuscated

/**
 * Message that the execution of a schedule was cancelled.
 * @property scheduleID the schedule ID.
 */
private class ScheduleCancelledMessage(private val scheduleID: String) : Function0<String> {
    /**
     * The text is built on each invoke, not when the object is constructed.
     */
    override fun invoke(): String {
        return "Execution cancelled $scheduleID"
    }
}
