package obfuscated

/**
 * Animation frame callback that drags [dragScope] by the change since the previous frame.
 */
internal class DragValueListener(
    private val dragScope: DragScope,
    private val prevValue: AtomicCounters.SliderMetric
) : (Animatable<Float, AnimationVector1D>) -> Unit {

    /**
     * Drags only by the change since the last frame, e.g. 10 then 25 drags 15, then records 25.
     */
    override fun invoke(animation: Animatable<Float, AnimationVector1D>) {
        // Call the dragBy function with the difference between the new value and the previous value
        dragScope.dragBy(animation.value - prevValue.element)
        // Update the previous value to the new value
        prevValue.element = animation.value
    }
}
