/*
 * Wraps a brush and an alpha as a foreground style; its specified color stays unspecified and
 * getBrush returns the wrapped brush.
 */
package obfuscated

/**
 * [ForegroundStyle] that is based on a [BrushValue].
 */
private data class BrushStyle(private val brush: BrushValue, private val alpha: Float) : ForegroundStyle {

    override val specifiedColor = ColorSpace.unspecified

    override fun getBrush(): BrushSet? = brush

    override fun getAlpha(): Float = alpha

    override fun toString(): String {
        return "BrushStyle(value=$brush, alpha=$alpha)"
    }
}
