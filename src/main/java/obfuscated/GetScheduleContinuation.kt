/*
 * Suspending lookup that passes the scheduler's store and an id to AutomationStore.t and returns
 * the schedule data it yields.
 */
package obfuscated

import com.urbanairship.automation.engine.AutomationStore

private class GetScheduleContinuation(
    private val scheduler: AutomationScheduler,
    private val id: String
) {

    /**
     * The result type is nullable, so callers must handle an absent schedule.
     */
    suspend operator fun invoke(): AutomationScheduleData? =
        AutomationStore.t(scheduler.store, id)
}
