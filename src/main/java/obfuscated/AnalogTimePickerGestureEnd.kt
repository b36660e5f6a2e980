/*
 * Suspends while the picker's animatable springs to the given end value, then returns the
 * animation result.
 */
package obfuscated

internal class AnalogTimePickerGestureEnd(
    private val pickerState: AnalogTimePickerState,
    private val endValue: Float
) {
    suspend fun run(): AnimationResult<Float, AnimationVector1D> =
        pickerState.animatable.animateTo(endValue, spring())
}
