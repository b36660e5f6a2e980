/*
 * Models a fling that slows along a spline. The starting velocity fixes both the total signed
 * distance and the duration. The fraction of the duration played is passed to
 * FlingSpline.flingPosition, whose packed result gives position and velocity at that time.
 */
package obfuscated

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.sign

/**
 * A decay spec that follows the fling spline.
 */
internal class FlingDecayModel(density: Density) : FloatDecaySpec {
    override val absVelocityThreshold: Float
        get() = 0f

    /**
     * Computed once per instance from the density and fixed factors. Every friction term below is
     * multiplied by it.
     */
    val densityScale: Float = density.density * 386.0878f * 160.0f * 0.84f

    override fun getVelocityFromNanos(
        initialVelocity: Float,
        playTimeNanos: Long,
    ): Float {
        val duration = getDurationNanos(initialVelocity)
        // A zero duration gives a progress of 1.0 instead of dividing the play time by zero.
        val progress = if (duration > 0L) playTimeNanos.toFloat() / duration else 1.0f
        val distance = getScaledVelocity(initialVelocity)
        // Reads the low 32 bits of the packed spline result as a float. It is scaled by distance
        // over duration, and 1E9 converts the rate from per nanosecond to per second.
        return Float.fromBits((FlingSpline.flingPosition(progress) and 0xffffffffL).toInt()) * distance / duration * 1E9f
    }

    override fun getDurationNanos(initialVelocity: Float): Long {
        val friction = FlingConstants2.scrollFriction * densityScale
        // The duration in seconds is (0.35·|v| / friction) raised to
        // 1/decelerationExponentMinusOne. It is computed through exp and ln, then converted to
        // nanoseconds and truncated to a Long.
        return (exp(ln((abs(initialVelocity) * 0.35f).toDouble() / friction) / FlingConstants2.decelerationExponentMinusOne) * 1E9).toLong()
    }

    override fun getTargetValue(
        initialValue: Float,
        initialVelocity: Float,
    ): Float {
        // The target is the start value plus the full signed distance. For example, a start of 100
        // with a distance of -40 ends at 60.
        return initialValue + getScaledVelocity(initialVelocity)
    }

    override fun getValueAtTime(
        initialValue: Float,
        initialVelocity: Float,
        playTime: Long,
    ): Float {
        val duration = getDurationNanos(initialVelocity)
        val progress = if (duration > 0L) playTime / (duration).toFloat() else 1.0f
        val distance = getScaledVelocity(initialVelocity)
        // Reads the high 32 bits of the packed spline result as the fraction of the distance
        // covered, then offsets it by the start value.
        return Float.fromBits((FlingSpline.flingPosition(progress) shr 32).toInt()) * distance + initialValue
    }

    fun getScaledVelocity(velocity: Float): Float {
        val friction = FlingConstants2.scrollFriction
        val scale = densityScale
        // The distance is friction·scale·(0.35·|v| / (friction·scale)) raised to
        // decelerationExponent/decelerationExponentMinusOne. The velocity's sign is then restored
        // so the fling travels in its direction.
        val log = ln((abs(velocity) * 0.35f).toDouble() / (friction * scale))
        val distance = (exp(FlingConstants2.decelerationExponent / FlingConstants2.decelerationExponentMinusOne * log) * (friction * scale)).toFloat()
        return sign(velocity) * distance
    }
}
