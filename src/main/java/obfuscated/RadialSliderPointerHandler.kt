package obfuscated

/**
 * Pointer handler of a radial slider. While [isTouched] is set it reports the angle from
 * [center] to the pointer and the pointer's distance, clamped to [radius] and scaled to 0..1,
 * to [onChange] and consumes the event.
 */
internal class RadialSliderPointerHandler(
    private val center: Long,
    private val radius: Float,
    private val onChange: (Float, Float) -> Unit,
    private val isTouched: StateHolder<Boolean>,
) : LambdaBase<Unit>(1), (PointerChangeEvent) -> Unit {
    override fun invoke(event: PointerChangeEvent) {
        // Events are left unconsumed when the slider is not touched, so other handlers still
        // receive them.
        if (isTouched.value) {
            val pointerPosition = event.position

            val angle = OffsetMath.angleBetween(center, pointerPosition)
            // Clamping to the radius keeps the reported fraction at most 1 when the pointer leaves
            // the circle.
            val distance = OffsetMath.distanceBetween(center, pointerPosition).let { if (it > radius) radius else it }

            onChange(angle, (distance / radius).coerceIn(0f, 1f))
            event.consume()
        }
    }
}
