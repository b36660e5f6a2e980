/*
 * A suspending function object that returns the schedules for one group by calling
 * AutomationStore.u on the owner's store.
 */
package obfuscated

import com.urbanairship.automation.engine.AutomationStore

private class GetSchedulesByGroup(private val owner: AutomationScheduler, private val group: String) : suspend () -> List<AutomationScheduleData> {

    override suspend fun invoke(): List<AutomationScheduleData> {
        return AutomationStore.u(owner.store, group)
    }

}
