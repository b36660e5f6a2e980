/*
 * Moves a value toward a target as a damped spring. A SpringSimulation built once at construction
 * holds the damping ratio and natural frequency. updatePosition and updateVelocity set its target
 * and read one half of its packed state. computeDuration solves the spring equation separately for
 * each damping regime to estimate the settle time in nanoseconds.
 */
package obfuscated

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.sqrt

@ReservedAnnotation
@DataClassAnnotation
class SpringMotion(
    dampingRatio: Float = 1f,
    stiffness: Float = 1500f,
    val timeScale: Float = 0.01f,
) : ItemSource3 {
    /**
     * Starts from ratio 1 and frequency sqrt(50), then validates and replaces both. A negative
     * ratio or a stiffness of zero or less goes to Preconditions.throwIllegalArgument. The
     * frequency becomes sqrt(stiffness), about 38.73 for the default 1500.
     */
    val springParams: SpringSimulation = SpringSimulation().apply {
        targetValue = 1f
        naturalFrequency = sqrt(50.0)
        this.dampingRatio = 1f
        if (dampingRatio < 0f) {
            Preconditions.throwIllegalArgument("Damping ratio must be non-negative")
        }
        this.dampingRatio = dampingRatio
        if (stiffness <= 0f) {
            Preconditions.throwIllegalArgument("Spring stiffness constant must be positive.")
        }
        naturalFrequency = sqrt(stiffness.toDouble())
    }

    /**
     * Acceleration is reported as zero for every input.
     */
    override fun acceleration(
        position: Float,
        velocity: Float,
        time: Float,
    ): Float = 0f

    override fun computeDuration(
        position: Float,
        target: Float,
        velocity: Float,
    ): Long {
        val spring = springParams
        val frequency = spring.naturalFrequency
        val w = (frequency * frequency).toFloat()
        val d = spring.dampingRatio

        // Displacement and velocity are divided by timeScale while the settle threshold delta
        // stays 1. The tolerance is therefore timeScale in caller units; with 0.01, a gap of 2
        // becomes 200.
        val l0 = (position - target) / timeScale
        val v0 = velocity / timeScale
        val millis: Long
        // Without damping the spring never settles, so a fixed cap is used; once multiplied by
        // 1,000,000 it stays just under Long.MAX_VALUE.
        if (d == 0f) {
            millis = 9223372036854L
        } else {
            val wDouble = w.toDouble()
            val dDouble = d.toDouble()

            var v0Double = v0.toDouble()
            val l0Double = l0.toDouble()

            var delta = 1.0
            // r1 and r2 are the roots of x² + gamma·x + w. Since deter = 4w(d²−1), it is negative
            // exactly when d < 1. For example, d = 1 with w = 1500 puts both roots near −38.73.
            val gamma = dDouble * 2.0 * sqrt(wDouble)
            val deter = gamma * gamma - wDouble * 4.0
            val sr = if (deter < 0.0) 0.0 else sqrt(deter)
            val si = if (deter < 0.0) sqrt(abs(deter)) else 0.0
            val r1 = (-gamma + sr) * 0.5
            val imaginaryHalf = si * 0.5
            val r2 = (-gamma - sr) * 0.5
            if (l0Double == 0.0 && v0Double == 0.0) {
                millis = 0L
            } else {
                // Mirroring a negative start, with its velocity, lets every branch assume p0 ≥ 0.
                if (l0Double < 0.0) {
                    v0Double = -v0Double
                }
                val p0 = abs(l0Double)
                var change = Double.MAX_VALUE
                var t: Double
                // Overdamped motion is x(t) = A·e^(r1·t) + B·e^(r2·t), with B and A chosen so that
                // x(0) = p0 and x'(0) = v0.
                if (dDouble > 1.0) { // over damping
                    val rootDiff = r1 - r2
                    val bFactor = (r1 * p0 - v0Double) / rootDiff
                    val aFactor = p0 - bFactor
                    t = ln(abs(delta / aFactor)) / r1
                    val t2 = ln(abs(delta / bFactor)) / r2
                    if (t.isFinite()) {
                        if (t2.isFinite()) {
                            t = max(t, t2)
                        }
                    } else {
                        t = t2
                    }
                    val m1 = aFactor * r1
                    // This is the time where x'(t) = 0. Newton solves x(t) = −delta. delta is
                    // flipped to +delta unless an extremum at positive time dips past −delta; then
                    // the search starts where x''(t) = 0.
                    val inflection = ln(m1 / (-bFactor * r2)) / (r2 - r1)
                    if (!inflection.isNaN() && !(inflection <= 0.0)) {
                        if (inflection > 0.0) {
                            val peak = exp(r1 * inflection) * aFactor
                            if (-(exp(inflection * r2) * bFactor + peak) < delta) {
                                delta = -delta
                                t = if (bFactor > 0.0 && aFactor < 0.0) 0.0 else t
                            } else {
                                t = ln(-(bFactor * r2 * r2) / (m1 * r1)) / rootDiff
                            }
                        } else {
                            t = ln(-(bFactor * r2 * r2) / (m1 * r1)) / rootDiff
                        }
                    } else {
                        delta = -delta
                    }
                    val slopeA = exp(r1 * t) * m1
                    val m2 = bFactor * r2
                    // Skipped when the starting slope is under 0.0001; otherwise it stops when a
                    // step moves t by 0.001 or less, or after 100 steps.
                    if (!(abs(exp(r2 * t) * m2 + slopeA) < 0.0001)) {
                        var i = 0
                        while (change > 0.001 && i < 100) {
                            i++
                            val e1 = r1 * t
                            val termA = exp(e1) * aFactor
                            val e2 = r2 * t
                            val current = exp(e2) * bFactor + termA + delta
                            val derivA = exp(e1) * m1
                            val next = t - current / (exp(e2) * m2 + derivA)
                            change = abs(t - next)
                            t = next
                        }
                    }
                } else if (dDouble < 1.0) { // under damping
                    val ratio = (v0Double - r1 * p0) / imaginaryHalf
                    t = ln(delta / sqrt(ratio * ratio + p0 * p0)) / r1
                } else { // exact damping
                    val rv = r1 * p0
                    val bFactor = v0Double - rv
                    t = ln(abs(delta / p0)) / r1
                    // Six fixed-point passes approximate r1·t where |B·t|·e^(r1·t) = delta, which
                    // gives the second guess t2.
                    val logStart = ln(abs(delta / bFactor))
                    var bLog = logStart
                    for (j in 0 until 6) {
                        bLog = logStart - ln(abs(bLog / r1))
                    }
                    val t2 = bLog / r1
                    if (t.isFinite()) {
                        if (t2.isFinite()) {
                            t = max(t, t2)
                        }
                    } else {
                        t = t2
                    }
                    // The extremum where x'(t) = 0; if it overshoots past −delta, Newton starts at
                    // x''(t) = 0, i.e. t = −2/r1 − p0/B.
                    val tInflection = -(rv + bFactor) / (r1 * bFactor)
                    val exponent = r1 * tInflection
                    val inflectionTerm = exp(exponent) * p0
                    val peak = exp(exponent) * (bFactor * tInflection) + inflectionTerm
                    if (!tInflection.isNaN() && !(tInflection <= 0.0)) {
                        if (!(tInflection > 0.0) || !(-peak < delta)) {
                            t = -(2.0 / r1) - p0 / bFactor
                        } else {
                            if (bFactor < 0.0 && p0 > 0.0) {
                                t = 0.0
                            }
                            delta = -delta
                        }
                    } else {
                        delta = -delta
                    }
                    // Newton on x(t) + delta with the same stopping rules, but without the
                    // small-slope check.
                    var i = 0
                    while (change > 0.001 && i < 100) {
                        i++
                        val e1 = r1 * t
                        val next = t - (exp(e1) * (bFactor * t + p0) + delta) /
                                (exp(e1) * ((1 + e1) * bFactor + rv))
                        change = abs(t - next)
                        t = next
                    }
                }
                // Truncates to whole milliseconds, then converts to nanoseconds: t = 0.1234 gives
                // 123 ms, returned as 123,000,000.
                millis = (t * 1000.0).toLong()
            }
        }
        return millis * 1000000L
    }

    override fun updatePosition(
        position: Float,
        target: Float,
        velocity: Float,
        nanos: Long,
    ): Float =
        springParams.run {
            targetValue = target
            // Each call first overwrites the shared target, so the last target passed wins.
            // Nanoseconds are truncated to milliseconds, e.g. 16,666,667 becomes 16. Position
            // comes from the low 32 bits.
            val state = packedStateAt(position, velocity, nanos / 1000000L)
            Float.fromBits((state and 0xffffffffL).toInt())
        }

    override fun updateVelocity(
        position: Float,
        target: Float,
        velocity: Float,
        nanos: Long,
    ): Float =
        springParams.run {
            targetValue = target
            val state = packedStateAt(position, velocity, nanos / 1000000L)
            // Velocity comes from the high 32 bits of the same packed state.
            Float.fromBits((state shr 32).toInt())
        }
}
