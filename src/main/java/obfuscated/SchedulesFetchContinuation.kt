/*
 * Suspending function that passes the given string list to scheduleSource.w and returns that
 * call's StoredSchedule list.
 */
package obfuscated

/**
 * Continuation for schedules fetching.
 */
internal class SchedulesFetchContinuation(
    private val scheduleSource: AutomationDao
) : suspend (List<String>) -> List<StoredSchedule> {

    override suspend operator fun invoke(schedules: List<String>): List<StoredSchedule> {
        return scheduleSource.w(schedules)
    }
}
