/*
 * Feeds a scroll delta into an overscroll state, returning the consumed part and recomputing the
 * position, which is damped past the threshold.
 */
package obfuscated

import kotlin.math.abs
import kotlin.math.pow

private class OverscrollDeltaFunction(private val tNestedScrollConnection: OverscrollState) : (Float) -> Float {
    override fun invoke(delta: Float): Float {
        val rollBack = tNestedScrollConnection.isLocked()
        if (rollBack) return 0f

        val current = tNestedScrollConnection.pulledDistance
        val newOffset = (current.floatValue + delta).coerceAtLeast(0f)
        // E.g. current 10, delta -15: offset clamps to 0, so -10 is returned.
        val normalized = newOffset - current.floatValue
        current.floatValue = newOffset

        val progress = if (tNestedScrollConnection.adjustedDistance.value <= tNestedScrollConnection.threshold()) {
            tNestedScrollConnection.adjustedDistance.value
        } else {
            val diff = (abs(tNestedScrollConnection.pullProgress()) - 1.0f).coerceIn(0.0f, 2.0f)
            // d - d²/4 reaches 1 at d = 2, capping position at twice threshold.
            val mappedHeight = diff - diff.pow(2) / 4
            tNestedScrollConnection.threshold() * mappedHeight + tNestedScrollConnection.threshold()
        }
        tNestedScrollConnection.position.floatValue = progress
        return normalized
    }
}
