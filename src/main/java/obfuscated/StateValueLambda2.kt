/*
 * Zero-argument function that reads the current value of the captured ScrollableAnimator.
 */
package obfuscated

internal class StateValueLambda2(val state: ScrollableAnimator) : Lambda<Float>(0), Function0<Float> {

    override fun invoke(): Float {
        return state.currentValue()
    }
}
