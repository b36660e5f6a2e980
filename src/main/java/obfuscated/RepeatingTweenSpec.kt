/*
 * Repeats an interpolator for a set number of cycles, scaling its delay and duration by 1,000,000
 * into nanoseconds. valueAt and velocityAt map total play time to a time inside one cycle via
 * getPlayTime, running odd cycles backwards unless the mode is Restart, and feed the interpolator
 * a start velocity from getDelayedValue.
 */
package obfuscated

import kotlin.math.min

@DataClassAnnotation
class RepeatingTweenSpec<V : ScalarSeries>(
    val iterations: Int,
    val interpolator: TimedTransition,
    val playMode: RepeatPlayMode,
    delayDuration: Long,
) : FiniteVectorSpec<V> {
    init {
        require(iterations >= 1) { "Iterations count can't be less than 1" }
    }

    /**
     * For example, delay 100 plus duration 200 gives 300 * 1,000,000 = 300,000,000 per cycle.
     */
    val cycleDuration: Long = (interpolator.getDelay() + interpolator.getDuration()) * 1000000L

    val delayDuration: Long = delayDuration * 1000000L

    /**
     * For example, 3 iterations of 300,000,000 with no delay give 900,000,000.
     */
    override fun durationNanos(
        initialValue: V,
        v: V,
        initialVelocity: V,
    ): Long = iterations * cycleDuration - delayDuration

    override fun velocityAt(
        playTime: Long,
        initialValue: V,
        targetValue: V,
        v: V,
    ): V {
        val playtime = getPlayTime(playTime)
        return interpolator.velocityAt(
            playtime,
            initialValue,
            targetValue,
            getDelayedValue(playTime, initialValue, v, targetValue),
        )
    }

    override fun valueAt(
        playTime: Long,
        initialValue: V,
        targetValue: V,
        v: V,
    ): V {
        val playtime = getPlayTime(playTime)
        return interpolator.valueAt(
            playtime,
            initialValue,
            targetValue,
            getDelayedValue(playTime, initialValue, v, targetValue),
        )
    }

    /**
     * For example, with cycle 300,000,000, no delay, Reverse and play time 450,000,000, iteration
     * 1 is odd, so the result is 600,000,000 - 450,000,000 = 150,000,000.
     */
    fun getPlayTime(playTime: Long): Long {
        val adjustedTimeNanos = playTime + delayDuration
        if (adjustedTimeNanos <= 0L) {
            return 0L
        }
        var iteration: Long = (adjustedTimeNanos) / cycleDuration
        // Capping iteration to have maximum iteration count.
        iteration = min(iteration, iterations - 1L)
        val playtime =
            when {
                playMode == RepeatPlayMode.Restart ||
                    iteration % 2L == 0L ->
                    adjustedTimeNanos - iteration * cycleDuration
                else -> (iteration + 1L) * cycleDuration - adjustedTimeNanos
            }
        return playtime
    }

    // Past the first cycle, later cycles start from the velocity at the end of the first one.
    fun getDelayedValue(
        playTime: Long,
        initialValue: V,
        v: V,
        targetValue: V,
    ) = if (playTime + delayDuration > cycleDuration) {
        // Here play time plus delay equals cycleDuration exactly, so the nested getDelayedValue
        // returns v and the recursion stops after one level.
        velocityAt(
            cycleDuration - delayDuration,
            initialValue,
            targetValue,
            v,
        )
    } else {
        v
    }
}
