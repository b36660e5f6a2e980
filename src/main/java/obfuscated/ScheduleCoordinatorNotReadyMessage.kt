/*
 * Builds on demand a not-ready message that embeds the prepared schedule's a_4 value.
 */
package obfuscated

private class ScheduleCoordinatorNotReadyMessage(
    private val preparedScheduleInfo: Fd6
) : Function0<String> {
    override fun invoke(): String =
        "Schedule ${preparedScheduleInfo.a_4} display coordinator not ready"
}
