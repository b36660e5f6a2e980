/*
 * Turns pointer positions inside a square of side length into fractions in 0..1 and reports them
 * only while touched.
 */
package obfuscated

import androidx.compose.runtime.MutableState

private class SliderDragHandler(
    private val length: Float,
    private val onChange: (Float, Float) -> Unit,
    private val isTouched: MutableState<Boolean>,
) : (PointerEventHit) -> Unit {
    override fun invoke(change: PointerEventHit) {
        if (isTouched.value) {
            val position = change.position
            val cx = ColorValueBox.getX(position).coerceIn(0f, length)
            val cy = ColorValueBox.getY(position).coerceIn(0f, length)
            // Example: with length 200 and position (50, 150), the fractions are 0.25 and 0.75, so
            // onChange receives (0.25, 0.25).
            val fractionX = (cx / length).coerceIn(0f, 1f)
            val fractionY = (cy / length).coerceIn(0f, 1f)
            // The vertical fraction is inverted so that the top edge maps to 1.
            onChange(fractionX, 1 - fractionY)
        }
        // The event is consumed even when not touched, so parent handlers never see it.
        change.consume()
    }
}
