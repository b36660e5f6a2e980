package obfuscated

/**
 * frequencyChecker may be null; equals and copy cover all three fields.
 */
@KeepMarker
data class PreparedSchedule(
    val info: ScheduleInfo,
    val data: ScheduleData,
    val frequencyChecker: FrequencyChecker?
)
