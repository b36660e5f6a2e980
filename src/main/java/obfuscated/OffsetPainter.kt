/*
 * Each draw first passes the canvas size, layout direction and size spec to the transform factory,
 * then converts the spec's offset to pixels, shifts the draw transform and shifts it back. Alpha
 * and color filter are only stored.
 */
package obfuscated

import androidx.compose.ui.graphics.ColorFilter

/**
 * A Painter which directly translates the contents by a given offset
 */
@GeneratedMarker
class OffsetPainter(
    val size: SizeSpec,
    val transform: TrackerFactory
) : Painter() {
    var alpha2 = 1.0f
    var colorFilter2: ColorFilter? = null

    init {
        val layoutDirection = LayoutDirection.Ltr
    }

    /**
     * An unspecified intrinsic size means the painter has no preferred size and takes whatever
     * bounds it is given.
     */
    override val intrinsicSize: Long
        get() = Size2.Unspecified

    override fun onDraw(drawScope: DrawScope) {
        transform.create2(drawScope.size, drawScope.layoutDirection, drawScope, size)
        val x = drawScope.toPx(size.offset.x)
        val y = drawScope.toPx(size.offset.y)

        drawScope.drawContext.transform.translate(x, y)
        try {
            drawScope.size
        } finally {
            // Translating back in finally undoes the shift even if drawing throws, so later draws
            // in the same scope are not offset.
            drawScope.drawContext.transform.translate(-x, -y)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        alpha2 = alpha
        // Returning true tells the caller that alpha is handled here and need not be applied by a
        // layer.
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        colorFilter2 = colorFilter
        return true
    }
}
