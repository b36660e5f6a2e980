/*
 * On each tick, checks whether the interval since the controller's lastSaveTime has passed; the
 * interval is tickPeriodMs from the current settings, or 10,000 ms when that is null.
 */
package obfuscated

class AutoSaveTickTask(
    private val autoSaveController: TriggerEvaluator
) : NoOpListener() {

    override fun onTick(tickMillis: Long) {
        val controller = autoSaveController
        val currentTimeMillis = System.currentTimeMillis()
        val lastSaveTime = controller.lastSaveTime
        val tickPeriodMs = controller.settingsHolder.provider.get().tickPeriodMs
        val intervalMs = tickPeriodMs ?: 10_000L

        val elapsedMs = currentTimeMillis - lastSaveTime

        // Due once elapsed reaches the interval: last save at 5,000 and now 15,000 gives 10,000,
        // which fires at the default interval; the time is stamped after flush, so the next
        // interval counts from this tick.
        if (elapsedMs >= intervalMs) {
            controller.checkTriggers()
            controller.flush()
            controller.lastSaveTime = currentTimeMillis
        }
    }
}
