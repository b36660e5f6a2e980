/*
 * Mirrors tick callbacks onto ElapsedTimer's state. Each tick sets progressState to true and,
 * while the timer is running without a start time, stores the current time. Stopping sets
 * progressState to false and then calls stop().
 */
package obfuscated

@ClassMarker
class TimerTickListener(
    val timer: ElapsedTimer
) : TickListener {

    override fun onTick(lastTickDuration: Long) {
        val elapsedTimer = timer

        val progressFlow = elapsedTimer.progressState
        var progressValue: Any?
        do {
            progressValue = progressFlow.value
        } while (!progressFlow.compareAndSet(progressValue, true))

        // Records the start time once while the timer runs without one.
        if (elapsedTimer.runningState.value as Boolean && elapsedTimer.startTimeState.value == null) {
            val startTimeFlow = elapsedTimer.startTimeState
            var startTimeCurrent: Any?
            do {
                startTimeCurrent = startTimeFlow.value
            } while (!startTimeFlow.compareAndSet(startTimeCurrent, System.currentTimeMillis()))
        }
    }

    override fun onStop(totalTickDuration: Long) {
        val elapsedTimer = timer

        val progressFlow = elapsedTimer.progressState
        var progressValue: Any?
        do {
            progressValue = progressFlow.value
        } while (!progressFlow.compareAndSet(progressValue, false))

        elapsedTimer.stop()
    }
}
