/*
 * Logs the triggered schedule id at verbose level, then suspends while the engine processes that
 * schedule.
 */
package obfuscated

import com.urbanairship.UALog

internal suspend fun AutomationEngine.startTaskToProcessTriggeredSchedule(
	scheduleId: String
) {
	UALog.v { "Triggered schedule: $scheduleId" }
	this@startTaskToProcessTriggeredSchedule.processTriggeredSchedule(scheduleId)
}
