/*
 * Estimates fling distance and duration from a starting velocity, using friction times a
 * density-scaled coefficient. splineDeceleration gives the log of the scaled speed over that
 * friction, and flingInfo feeds this value into two exponentials built with
 * FlingConstants.DecayCoefficient.
 */
package obfuscated

import kotlin.math.exp
import kotlin.math.ln

@DataClassAnnotation
class FlingCalculator(
    @JvmField val friction: Float,
    @JvmField val density: Density
) {

    @JvmField
    val physicalCoefficient: Float = density.density * 386.0878f * 160.0f * 0.84f

    fun flingInfo(velocity: Float): FlingInfo {
        val spline = splineDeceleration(velocity)
        val d = (this.friction * physicalCoefficient * exp(
            (FlingConstants.DecayCoefficient / (FlingConstants.DecayCoefficient - 1.0)) * spline
        )).toFloat()

        val durationMultiplier = 1000.0 * exp(spline / (FlingConstants.DecayCoefficient - 1.0))
        return FlingInfo(
            initialVelocity = velocity,
            distance = d,
            duration = durationMultiplier.toLong(),
        )
    }

    fun splineDeceleration(velocity: Float): Double {
        val fluidFriction = this.friction * physicalCoefficient
        // abs makes the result independent of the velocity's sign; a velocity of 0 gives ln(0),
        // which is negative infinity.
        return ln((kotlin.math.abs(velocity) * 0.35f).toDouble() / fluidFriction)
    }

    @DataClassAnnotation
    data class FlingInfo(
        @JvmField val initialVelocity: Float,
        @JvmField val distance: Float,
        @JvmField val duration: Long,
    )
}
