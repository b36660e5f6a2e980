/*
 * Applies a requested slider value. It clamps the value to the range and snaps it to the nearest
 * step when steps are set, and returns false if the value is unchanged. Otherwise it reports a
 * changed range through onValueChange, or writes end and start directly, then calls onEnd and
 * returns true.
 */
package obfuscated

import kotlin.jvm.internal.Lambda
import kotlin.math.abs

internal class SliderDragLambda(
    val valueRange: ClosedFloatingPointRange<Float>,
    val state: SliderModel
) : Lambda<Boolean>(1), Function1<Float, Boolean> {
    override fun invoke(targetValue: Float): Boolean {
        var rawClampedValue: Float =
            CoercionUtils.coerceIn(targetValue, valueRange.start, valueRange.endInclusive)

        // Find the closest value
        if (state.steps > 0) {
            // There are steps + 1 intervals, so candidates run from index 0 through lastStep.
            // Example: range 0..1 with 3 steps gives 0, 0.25, 0.5, 0.75, 1, and a target of 0.6
            // snaps to 0.5.
            val lastStep = state.steps + 1
            if (lastStep >= 0) {
                var minDistance = Float.POSITIVE_INFINITY
                var closest = rawClampedValue
                var index = 0
                while (true) {
                    val stepVal = FloatMath.lerp(
                        valueRange.start,
                        valueRange.endInclusive,
                        index.toFloat() / (state.steps + 1)
                    )
                    val distance = stepVal - rawClampedValue
                    // Because of <=, ties go to the later step: 0.625 lies 0.125 from both 0.5 and
                    // 0.75 and snaps to 0.75.
                    if (abs(distance) <= minDistance) {
                        minDistance = abs(distance)
                        closest = stepVal
                    }
                    if (index == lastStep) {
                        rawClampedValue = closest
                        break
                    }
                    index++
                }
            }
        }

        if (rawClampedValue == state.value) {
            // No value changes have occurred
            return false
        }

        val newRange = SliderRanges.update(state.range, rawClampedValue)
        val currentRange = SliderRanges.update(state.range, state.value)
        // If the new value maps to the same range, nothing is written, yet onEnd still runs and
        // true is returned.
        if (newRange != currentRange) {
            val onValueChange = state.onValueChange
            if (onValueChange != null) {
                onValueChange.invoke(PackedRange(newRange))
            } else {
                // Without a callback, the end is written before the start.
                state.setEnd(PackedRange.end(newRange))
                state.setStart(PackedRange.start(newRange))
            }
        }

        state.onEnd?.invoke()
        return true
    }
}
