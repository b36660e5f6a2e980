package obfuscated

/** Builds the message for a schedule that missed the additional audience check. */
private class MissedAudienceCheckMessage(
    private val preparedScheduleInfo: PreparedScheduleInfo,
) : () -> String {

    override fun invoke(): String {
        return "Schedule ${preparedScheduleInfo.scheduleId} missed additional audience check."
    }
}
