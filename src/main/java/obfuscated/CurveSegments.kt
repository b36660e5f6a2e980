/*
 * Builds a piecewise motion path from keyframe times and point lists. The outer constructor makes
 * one row for each interval between consecutive breakpoints, holding one CurveSegment per x,y pair
 * of the start and end arrays. Each CurveSegment is a straight line or a quarter-ellipse arc. For
 * an arc it precomputes a 101-entry table that maps arc-length fraction to angle fraction, so
 * progress moves evenly along the curve. Callers run setProgress first, then read cosDiff and
 * sinSumNeg, which use the sinAngle and cosAngle it stores.
 */
package obfuscated

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

@GeneratedMarker
@DataClassAnnotation
class CurveSegments(segmentTypes: IntArray,
                    breakpoints: FloatArray,
                    controlPoints: Array<FloatArray>) {
    val segments: Array<Array<CurveSegment>>

    /**
     * As the outer init passes them, angle and length are the start and end times, earthRadius and
     * magneticDepth the start x,y, and magneticDip and magneticDeclination the end x,y.
     */
    @GeneratedMarker
    @DataClassAnnotation
    class CurveSegment(table: Int,
                       val angle: Float,
                       val length: Float,
                       val earthRadius: Float,
                       val magneticDepth: Float,
                       val magneticDip: Float,
                       val magneticDeclination: Float) {
        var sinAngle: Float = 0f
        var cosAngle: Float = 0f
        val direction: Float
        val invLength: Float
        val lengthTable: FloatArray
        val dirX: Float
        val dirY: Float
        val originX: Float
        val originY: Float
        val totalLength: Float
        val scaledLength: Float
        val isLinear: Boolean

        init {
            val dx = magneticDip - earthRadius
            val dy = magneticDeclination - magneticDepth

            // Type 1 always flips, 4 flips when dy > 0, 5 flips when dy < 0, and types 2 and 3
            // never flip. A flip sets direction to -1.
            val flip = table == 1 || (if (table != 4) table == 5 && dy < 0 else dy > 0)
            direction = if (flip) -1.0f else 1.0f
            // Turns times into fractions of the interval; for times 2 and 6, invLength is 0.25.
            invLength = 1 / (length - angle)
            lengthTable = FloatArray(101)

            // Type 3, or a change under 0.001 on either axis, is handled as a straight line.
            var linear = table == 3
            if (!linear && !(abs(dx) < 0.001f) && !(abs(dy) < 0.001f)) {
                dirX = dx * direction
                dirY = dy * -direction
                originX = if (flip) magneticDip else earthRadius
                originY = if (flip) magneticDepth else magneticDeclination
                val arcX = magneticDip - earthRadius
                val arcY = magneticDepth - magneticDeclination
                // shared scratch table, one cumulative arc length per degree
                val cumLengths = FloatTable.arcLengths
                var prevX = 0.0f
                var prevY = arcY
                var total = 0.0f
                // Samples the quarter ellipse at each whole degree from 1 to 90, starting from the
                // angle-0 point (0, arcY), and adds up chord lengths into cumLengths.
                for (i in 1..90) {
                    val rad = Math.toRadians(i * 90.0 / 90).toFloat().toDouble()
                    val x = sin(rad).toFloat() * arcX
                    val y = cos(rad).toFloat() * arcY
                    total += hypot((x - prevX).toDouble(), (y - prevY).toDouble()).toFloat()
                    cumLengths[i] = total
                    prevX = x
                    prevY = y
                }
                totalLength = total
                // After this, cumLengths[90] is 1 and each entry is the arc-length fraction
                // reached at that degree.
                for (i in 1..90) {
                    cumLengths[i] /= total
                }
                // For u = i/100 the binary search finds the degree where fraction u is reached. An
                // exact hit at index 45 gives 0.5; index -47 (insertion point 46) interpolates
                // between degrees 45 and 46.
                for (i in lengthTable.indices) {
                    val u = i / 100.0f
                    val index = Arrays.binarySearch(cumLengths, 0, 91, u)
                    lengthTable[i] = when {
                        index >= 0 -> index / 90f
                        index == -1 -> 0.0f
                        else -> {
                            val prevIdx = -index - 2
                            ((u - cumLengths[prevIdx]) / (cumLengths[prevIdx + 1] - cumLengths[prevIdx]) + prevIdx) / 90f
                        }
                    }
                }
                scaledLength = totalLength * invLength
            } else {
                // In the straight case, originX and originY hold the change per time unit, and
                // dirX and dirY are NaN, so cosDiff and sinSumNeg yield NaN for linear segments.
                totalLength = hypot(dy.toDouble(), dx.toDouble()).toFloat()
                scaledLength = totalLength * invLength
                originX = dx * invLength
                originY = dy * invLength
                dirX = Float.NaN
                dirY = Float.NaN
                linear = true
            }

            isLinear = linear
        }

        // Scales the ellipse's unit tangent at the current angle to scaledLength and returns its x
        // part; sinSumNeg returns the y part. Before any setProgress both angles are 0, so the
        // magnitude is 0.
        val cosDiff: Float
            get() {
                val tangentX = dirX * cosAngle
                val sinDiff = -dirY * sinAngle
                val mag = hypot(tangentX.toDouble(), sinDiff.toDouble()).toFloat()
                return tangentX * direction * (scaledLength / mag)
            }

        val sinSumNeg: Float
            get() {
                val tangentX = dirX * cosAngle
                val sinDiff = -dirY * sinAngle
                val mag = hypot(
                    tangentX.toDouble(),
                    sinDiff.toDouble()
                ).toFloat()
                return sinDiff * direction * (scaledLength / mag)
            }

        // Maps a time to a point on the arc. The time becomes a fraction of the interval, counted
        // from the end when direction is -1, and is clamped to 0..1. It is then mapped through
        // lengthTable and scaled to an angle between 0 and pi/2. For percent 0.255, entries 25 and
        // 26 are blended with fraction 0.5.
        fun setProgress(progress: Float) {
            val percent =
                (if (direction == -1.0f) length - progress else progress - angle) * invLength

            var p = 0.0f
            if (!(percent <= 0.0f)) {
                p = 1.0f
                if (!(percent >= 1.0f)) {
                    val scaled = percent * 100
                    val segment = scaled.toInt()
                    val current = lengthTable[segment]
                    p = FloatMath.interpolate(lengthTable[segment + 1], current, scaled - segment, current)
                }
            }
            val angleRad = (p * 1.5707964f).toDouble()
            sinAngle = sin(angleRad).toFloat()
            cosAngle = cos(angleRad).toFloat()
        }
    }

    init {
        // There is one row per interval, so controlPoints needs one more entry than there are
        // rows.
        val segs = arrayOfNulls<Array<CurveSegment>>(breakpoints.size - 1)
        var type = 1
        var currentType = 1
        var current = 0
        for (i in segs.indices) {
            // Codes 0 to 5 set the segment type, and any other code keeps the previous one. Code 3
            // alternates starting from 1, so codes [3, 3, 1, 3] give types 2, 1, 1, 2.
            when (segmentTypes[i]) {
                0 -> currentType = 3
                1 -> {
                    type = 1
                    currentType = type
                }
                2 -> {
                    type = 2
                    currentType = type
                }
                3 -> {
                    // alternates between the two arc types
                    type = if (type == 1) 2 else 1
                    currentType = type
                }
                4 -> currentType = 4
                5 -> currentType = 5
            }

            val startPoints = controlPoints[i]
            current = i + 1
            val endPoints = controlPoints[current]
            val startTime = breakpoints[i]
            val endTime = breakpoints[current]
            segs[i] = Array(startPoints.size / 2 + startPoints.size % 2) {
                CurveSegment(
                    currentType,
                    startTime,
                    endTime,
                    startPoints[it * 2],
                    startPoints[it * 2 + 1],
                    endPoints[it * 2],
                    endPoints[it * 2 + 1]
                )
            }
        }
        // Every index was assigned in the loop, so requireNoNulls cannot fail here.
        segments = segs.requireNoNulls()
    }
}
