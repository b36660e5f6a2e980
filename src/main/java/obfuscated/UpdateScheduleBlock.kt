/*
 * Passes id and closure to updateSchedule on the scheduler store's DAO and returns its result,
 * which may be null.
 */
package obfuscated

internal suspend fun updateScheduleBlock(scheduler: AutomationScheduler, id: String, closure: AutomationScheduleData.() -> 
AutomationScheduleData): AutomationScheduleData? {
    return scheduler.store.getDao().updateSchedule(id, closure)
}
