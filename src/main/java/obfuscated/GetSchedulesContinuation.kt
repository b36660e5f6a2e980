/*
 * Suspending extension that delegates schedule lookup to AutomationStore.w and passes this store's
 * a field.
 */
package obfuscated

import com.urbanairship.automation.engine.AutomationStore

internal suspend fun SerialAccessAutomationStore.getSchedules(): List<AutomationScheduleData> {
    return AutomationStore.w(this.a)
}
