/*
 * Converts a pointer position into fractions of width and height clamped to 0..1, reports them
 * through onChange, then consumes the event.
 */
package obfuscated

internal class ColorPickerChangeHandler(
    val width: Float,
    val height: Float,
    val onChange: (x: Float, y: Float) -> Unit
) : (PointerEventHit) -> Unit {
    override fun invoke(event: PointerEventHit) {
        val offset = event.position
        val xPosNorm = (ColorValueBox.x(offset) / width)
            .coerceIn(0f, 1f)
        // Y is flipped: the top edge gives 1, the bottom 0.
        val yPosNorm = (1 - ColorValueBox.y(offset) / height)
            .coerceIn(0f, 1f)
        onChange(xPosNorm, yPosNorm)
        event.consume()
    }
}
