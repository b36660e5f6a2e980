/*
 * Overwrites the schedule data's completed timestamps with a history snapshot, mutating and
 * returning the same object.
 */
package obfuscated

import kotlin.jvm.functions.Function1

private class SetHistoryLambda(
    private val history: HistoryStore
) : Function1<AutomationScheduleData, AutomationScheduleData> {
    override fun invoke(data: AutomationScheduleData): AutomationScheduleData {
        data.completedTimestamps = history.snapshot()
        return data
    }
}
