/*
 * Stopwatch that sums time over start/stop intervals. start records the clock time, stop adds the
 * running span to the total, and elapsedMillis adds any running span to that total.
 */
package obfuscated

import java.time.Clock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

open class ElapsedTimer() : Timer {

    private val clock: Clock = Clock.DEFAULT_CLOCK

    private val running = MutableStateFlow(false)
    private val startTime = MutableStateFlow<Long?>(null)
    private var accumulated: Long = 0

    override fun elapsedMillis(): Long {
        // Example: with accumulated 500, a start at 1000 and now 1300, the result is 300 + 500 =
        // 800. When stopped, startTime is null, so only the accumulated value is returned.
        val current = startTime.value?.let { clock.currentTimeMillis().minus(it) }?: 0L
        return current + accumulated
    }

    override fun start() {
        // A repeated start is ignored so the recorded start time is not reset.
        if(!running.value) {
            startTime.update { clock.currentTimeMillis() }
            running.update { true }
        }
    }

    override fun stop() {
        if (running.value) {
            val current = startTime.value?.let { clock.currentTimeMillis().minus(it) }?: 0L
            accumulated += current
            startTime.update { null }
            running.update { false }
        }
    }
}
