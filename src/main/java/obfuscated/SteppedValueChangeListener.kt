package obfuscated

import kotlin.jvm.functions.Function1
import kotlin.math.abs

@GeneratedMarker
internal class SteppedValueChangeListener(
    private val valueRange: FloatRangeValue<Float>,
    private val state: RangeSliderState
) : Function1<Float, Boolean> {
    /**
     * Clamps the value into the range, snaps it to the closest step when the slider has steps and propagates
     * the result to the state. Returns false if the value did not change, otherwise true.
     */
    override fun invoke(p1: Float): Boolean {
        // clamp the value into the range
        val closestNextValue = BetweenFunction(
            p1,
            valueRange.start,
            valueRange.endInclusive
        )
        val nextValue =
            if (state.steps > 0) {
                // steps counts inner ticks, so there are steps + 1 intervals. For example, 3 steps
                // on 0..1 give candidates 0, 0.25, 0.5, 0.75 and 1.
                val numSteps = state.steps + 1
                var closestNewValue: Float = closestNextValue
                var closest: Float = Float.MAX_VALUE
                for (index in 0..numSteps) {
                    // range start at index 0, range end at index numSteps
                    val nextValue =
                        lerp(
                            valueRange.start,
                            valueRange.endInclusive,
                            index.toFloat() / (state.steps + 1)
                        )
                    // Find the closest valid stepped value
                    val distance = abs(nextValue - closestNextValue)
                    // Because the comparison is <=, a tie between two candidates goes to the
                    // later, higher one.
                    if (distance <= closest) {
                        closest = distance
                        closestNewValue = nextValue
                    }
                }
                closestNewValue
            } else {
                closestNextValue
            }
        // True is returned whenever the snapped value differs from state.value, even if the
        // fractions below turn out equal.
        if (nextValue != state.value) {
            val nextFrac =  ValueMath.toFraction(nextValue, state.range)
            val oldFrac =  ValueMath.toFraction(state.value, state.range)
            // Equal fractions propagate nothing, but onValueChangeFinished still fires.
            if (nextFrac != oldFrac) {
                // propagate up the new fractional value to the appropriate place
                val onValueChange = state.onValueChange
                // A registered callback takes priority. Otherwise start and end are written
                // straight into the state.
                if (onValueChange != null) {
                    onValueChange.invoke(FractionMath(nextFrac))
                } else {
                    state.updateStart(FractionMath.start(nextFrac))
                    state.updateEnd(FractionMath.end(nextFrac))
                }
            }
            state.onValueChangeFinished?.invoke()
            return true
        }
        return false
    }
}
