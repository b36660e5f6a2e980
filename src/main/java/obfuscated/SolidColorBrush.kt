/*
 * Paints a single packed color onto a paint. The requested alpha is folded into the color value
 * rather than set as the paint's own alpha.
 */
package obfuscated

/**
 * A brush that paints a single solid color.
 *
 * @param value The packed color value.
 */
@Immutable
class SolidColorBrush(
    val value: Long,
) : BrushSet() {
    override fun applyTo(
        alpha: Float,
        size: Long,
        paint: PaintDelegate,
    ) {
        // The paint's alpha is pinned to 1 and the requested alpha multiplies the color's alpha
        // instead. For example, a color alpha of 0.8 drawn with alpha 0.5 is set as 0.4.
        paint.setAlpha(1.0f)
        paint.setColor(
            if (alpha != 1.0f) {
                ColorValue.copy(value, ColorValue.alpha(value) * alpha, 14)
            } else {
                value
            },
        )
        // Clears any shader left by an earlier brush so that only the color applies. The call is
        // skipped when no shader is set.
        if (paint.getShader() != null) {
            paint.setShader(null)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SolidColorBrush) return false

        // Equality depends only on the packed color value, and hashCode below uses the same value.
        if (!ColorValue.areEqual(value, other.value)) return false

        return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "SolidColor(value=${ColorValue.asString(value)})"
}
