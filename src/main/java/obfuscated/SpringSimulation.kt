/*
 * Reads the three fields as rest position, natural frequency and damping ratio, so callers set
 * them before calling computeMotion. The method works on the offset from rest, picks a formula by
 * damping ratio, and packs the resulting position and velocity into one Long.
 */
package obfuscated

import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Damped spring solved in closed form for the over-, critically and under-damped cases.
 */
@ClassMarker
@TypeMarker
class SpringSimulation {

    @JvmField
    var finalPosition: Float = 0.0f
    @JvmField
    var naturalFreq: Double = 0.0
    @JvmField
    var dampingRatio: Float = 0.0f

    /**
     * Returns the position (high 32 bits) and velocity (low 32 bits), as raw float bits,
     * reached [timestamp] milliseconds after starting from [value] with [velocity].
     */
    fun computeMotion(value: Float, velocity: Float, timestamp: Long): Long {
        val valueDelta = value - this.finalPosition
        // Milliseconds become seconds, so 500 ms gives 0.5.
        val currentTime = timestamp / 1000.0
        // Despite its name, this holds the damping ratio squared, which is compared against 1 in
        // the branches below.
        val dampingOverFreqSquared = this.dampingRatio.toDouble() * this.dampingRatio
        val dampingOverFreq = this.dampingRatio * this.naturalFreq
        val finalX: Double
        val finalV: Double
        when {
            dampingRatio > 1f -> {
                // Above 1 the roots r1 and r2 are real, so the motion is two decaying
                // exponentials; c1 + c2 equals the start offset.
                val wd = sqrt(dampingOverFreqSquared - 1) * this.naturalFreq
                val dampingFactorX = -dampingOverFreq
                val r1 = dampingFactorX + wd
                val r2 = dampingFactorX - wd
                val c2 = (r2 * valueDelta - velocity) / (r2 - r1)
                val c1 = valueDelta - c2
                finalX = c1 * exp(r2 * currentTime) + c2 * exp(r1 * currentTime)
                finalV = c1 * r2 * exp(r2 * currentTime) + c2 * r1 * exp(r1 * currentTime)
            }
            // Only an exact float match selects the critically damped formula; a ratio slightly
            // off 1 falls into another branch.
            dampingRatio == 1f -> {
                val c1 = valueDelta
                val c2 = velocity + naturalFreq * valueDelta
                finalX = (c1 + c2 * currentTime) * exp(-naturalFreq * currentTime)
                finalV = finalX * -naturalFreq + c2 * exp(-naturalFreq * currentTime)
            }
            else -> {
                // In this branch the ratio is below 1, which keeps the square root real; wd is the
                // damped oscillation frequency.
                val wd = this.naturalFreq * sqrt(1 - dampingOverFreqSquared)
                val c2 = 1 / wd * (dampingOverFreq * valueDelta + velocity)
                finalX = exp(-dampingOverFreq * currentTime) * (valueDelta * cos(wd * currentTime) +
                        c2 * sin(wd * currentTime))
                finalV = exp(-dampingOverFreq * currentTime) * (-wd * valueDelta * sin(wd * currentTime) +
                        wd * c2 * cos(wd * currentTime)) + -dampingOverFreq * finalX
            }
        }
        // Adds finalPosition back, so at time 0 the result decodes to the original value and
        // velocity.
        return ((finalX + this.finalPosition).toFloat().toRawBits().toLong() shl 32) or
                (finalV.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
