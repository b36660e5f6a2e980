/*
 * Answers value and velocity queries by passing them to a VelocityVectorAnimation around a
 * TimedInterpolator built once from the duration, offset and easing, so the spec has no state
 * beyond these three values. getDelay returns startOffset. The no-argument constructor gives 300
 * milliseconds, no delay and EasingCurves.DEFAULT.
 */
package obfuscated

/**
 * Transition with a fixed duration and delay, shaped by an easing curve.
 */
@DataClassAnnotation
class TimedTransitionSpec<V : ScalarSeries>(
    @JvmField val durationMillis: Int,
    @JvmField val startOffset: Int,
    @JvmField val easing: EasingCurve,
) : TimedTransition<V> {
    @JvmField
    val interpolator = VelocityVectorAnimation<V>(
        TimedInterpolator(durationMillis, startOffset, easing),
    )

    constructor() : this(300, 0, EasingCurves.DEFAULT)

    override fun getDuration(): Int = durationMillis

    override fun getDelay(): Int = startOffset

    override fun valueAt(playTimeNanos: Long, start: V, end: V, startVelocity: V): V {
        return interpolator.getValueFromNanos(playTimeNanos, start, end, startVelocity)
    }

    override fun velocityAt(playTimeNanos: Long, start: V, end: V, startVelocity: V): V {
        return interpolator.getVelocityFromNanos(playTimeNanos, start, end, startVelocity)
    }
}
