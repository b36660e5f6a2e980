/*
 * Models a fling that slows along a spline curve and reports how long it lasts, where it stops,
 * and its position and velocity at a given time. One FlingCalculator, built from platform friction
 * and density, gives the deceleration and fling info for every query. Times come in and go out in
 * nanoseconds, while the spline math works in milliseconds.
 */
package obfuscated

import kotlin.math.exp

@Immutable
class SplineFlingDecay(density: Density) : FlingDecay {
    /**
     * Built once per instance, and every method below reuses it.
     */
    val splineCalculator = FlingCalculator(PlatformFlingDefaults.friction, density)

    /**
     * The exp term is in seconds, and times 1000 it becomes milliseconds, truncated, then
     * nanoseconds: a value of 0.25 gives 250 ms, which is 250,000,000 ns.
     */
    override fun getDurationFor(velocity: Float): Long =
        (exp(
                splineCalculator.splineDeceleration(velocity) /
                    (FlingCalculatorDefaults.DecayCoefficient - 1.0)
            ) * 1000.0)
            .toLong() * MillisToNanos

    /**
     * No minimum velocity threshold is reported.
     */
    override fun getMinVelocity(): Float = 0f

    override fun getPositionAtTime(start: Float, velocity: Float, time: Long): Float {
        val deceleration = splineCalculator.flingInfo(velocity)
        // Integer division drops sub-millisecond time, so 1,500,000 ns becomes 1 ms.
        val durationMillis = time / MillisToNanos
        val playTimeMillis = deceleration.duration
        // Progress is the elapsed fraction of the fling, and a non-positive duration jumps
        // straight to the end (1.0) instead of dividing by zero.
        val progress =
            if (playTimeMillis > 0) {
                durationMillis.toFloat() / playTimeMillis
            } else {
                1.0f
            }
        val splineDecay = SplineDeceleration.of(progress)
        // Scales the total fling distance by the spline's position fraction, with direction taken
        // from the sign of the initial velocity.
        return start + Math.signum(deceleration.initialVelocity) * deceleration.distance * splineDecay.position.toFloat()
    }

    override fun getPositionFor(start: Float, velocity: Float): Float {
        val splineDeceleration = splineCalculator.splineDeceleration(velocity)
        val decelerationRate = FlingCalculatorDefaults.DecayCoefficient
        // Total distance is exp(r / (r - 1) × deceleration) × friction × physical coefficient,
        // where r is the decay coefficient; it does not depend on the fling's duration.
        val distance =
            (exp(decelerationRate / (decelerationRate - 1.0) * splineDeceleration) *
                (splineCalculator.friction * splineCalculator.magicPhysicalCoefficient))
                .toFloat()
        // The sign of the velocity sets the direction, so a zero velocity returns start unchanged.
        return start + Math.signum(velocity) * distance
    }

    override fun getVelocityAtTime(velocity: Float, time: Long): Float {
        val deceleration = splineCalculator.flingInfo(velocity)
        val durationMillis = time / MillisToNanos
        val playTimeMillis = deceleration.duration
        val progress =
            if (playTimeMillis > 0) {
                durationMillis.toFloat() / playTimeMillis
            } else {
                1.0f
            }
        val splineDecay = SplineDeceleration.of(progress)
        // The spline velocity is relative to distance over duration, and dividing by the duration
        // in milliseconds then multiplying by 1000 gives units per second.
        return Math.signum(deceleration.initialVelocity) *
            splineDecay.velocity *
            deceleration.distance /
            deceleration.duration *
            1000.0f
    }

    companion object {
        /**
         * Nanoseconds per millisecond, used to convert the interface's nanosecond times to and
         * from the millisecond spline math.
         */
        private const val MillisToNanos = 1000L * 1000L
    }
}
