/*
 * Cancels a schedule group in order. It calls AutomationEngine.e, logs the group, and queues a
 * store action for the group on the scheduler's sequencer. It then removes the triggers of every
 * schedule id mapped to that group and finally calls AutomationEngine.b.
 */
package obfuscated

import com.urbanairship.UALog
import java.util.ArrayList
import java.util.LinkedHashMap

internal suspend fun CancelSchedulesContinuation(
    automationEngine: AutomationEngine,
    group: String,
) {
    AutomationEngine.e(automationEngine)

    UALog.d(null, CancelGroupMessage(group))

    val scheduler = automationEngine.a_4
    scheduler.sequencer.run(
        AutomationStoreAction(scheduler, group, null)
    )

    // Collect the ids of all schedules that belong to the group.
    val triggerProcessor = automationEngine.f
    val groupEntries = LinkedHashMap<Any?, Any?>()
    // The ids are gathered before removeTriggers runs, so scheduleGroups is not being iterated
    // while triggers are removed.
    for (entry in triggerProcessor.scheduleGroups.entries) {
        if (entry.value == group) {
            groupEntries[entry.key] = entry.value
        }
    }
    val scheduleIds = ArrayList<String>(groupEntries.size)
    for (entry in groupEntries.entries) {
        scheduleIds.add(entry.key as String)
    }
    triggerProcessor.removeTriggers(scheduleIds)

    AutomationEngine.b(automationEngine)
}
