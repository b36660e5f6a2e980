/*
 * Base for drawable content that caches alpha, color filter and layout direction across draw calls
 * and decides whether an offscreen layer is needed. draw first offers each changed setting to the
 * subclass through applyAlpha, applyColorFilter or applyLayoutDirection. An alpha or filter the
 * subclass declines is put on a shared layer paint, and useLayer is set. It then insets the
 * drawing area to the requested size, calls onDraw either directly or inside a saved layer, and
 * finally undoes the inset.
 */
package obfuscated

abstract class Painter {
    /**
     * Created lazily for the first alpha or color filter a subclass declines, then reused by later
     * draws.
     */
    var layerPaint: androidx.compose.ui.graphics.b? = null
    /**
     * Set by the most recent declined alpha or filter change; while it is true, draw wraps onDraw
     * in a saved layer.
     */
    var useLayer: Boolean = false
    var colorFilter: androidx.compose.ui.graphics.d? = null
    var alpha: Float = 1f
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    val drawLambda: (DrawScope) -> Unit = { onDraw(it) }

    abstract fun intrinsicSize(): Long

    abstract fun onDraw(scope: DrawScope)

    /**
     * Returning true means the subclass applied the alpha itself, so draw leaves the layer paint
     * and useLayer untouched.
     */
    open fun applyAlpha(number: Float): Boolean = false

    /**
     * Same contract as applyAlpha, but for the color filter.
     */
    open fun applyColorFilter(colorFilter: androidx.compose.ui.graphics.d?): Boolean = false

    open fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        val value = this is LayoutDirectionPainter
    }

    /**
     * size packs the width as raw Float bits in the high 32 bits and the height in the low 32
     * bits; number is the alpha to draw with.
     */
    fun draw(scope: DrawScope, size: Long, number: Float = 1f, colorFilter: androidx.compose.ui.graphics.d? = null) {
        // Comparing with the cached alpha means the paint is updated only when the requested alpha
        // actually changes between calls.
        if (alpha != number) {
            if (!applyAlpha(number)) {
                when (number) {
                    // Full opacity needs no layer, so any existing paint is reset and the layer is
                    // dropped.
                    1.0f -> {
                        layerPaint?.d(number)
                        useLayer = false
                    }

                    else -> {
                        (layerPaint ?: androidx.compose.ui.graphics.b().also { layerPaint = it }).d(number)
                        useLayer = true
                    }
                }
            }
            alpha = number
        }

        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                when (colorFilter) {
                    // Removing the filter clears it from the paint and drops the layer.
                    null -> {
                        layerPaint?.m(null)
                        useLayer = false
                    }

                    else -> {
                        (layerPaint ?: androidx.compose.ui.graphics.b().also { layerPaint = it }).m(colorFilter)
                        useLayer = true
                    }
                }
            }
            this.colorFilter = colorFilter
        }

        val direction = scope.layoutDirection
        // Only a change of direction is forwarded to the subclass, and then cached.
        if (layoutDirection != direction) {
            applyLayoutDirection(direction)
            layoutDirection = direction
        }

        // The inset keeps the painter's size at the top left; for example, a 100x80 scope with a
        // 60x40 size gives right and bottom insets of 40 each.
        val width = Float.fromBits((scope.size shr 32).toInt()) - Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((scope.size and 0xFFFFFFFFL).toInt()) - Float.fromBits((size and 0xFFFFFFFFL).toInt())
        scope.drawContext.transform.inset(0.0f, 0.0f, width, height)
        try {
            // Nothing is drawn for non-positive alpha or an empty width or height, but the outer
            // finally still undoes the inset.
            if (!(number > 0.0f && Float.fromBits((size shr 32).toInt()) > 0.0f && Float.fromBits((size and 0xFFFFFFFFL).toInt()) > 0.0f)) {
                return
            }
            if (useLayer) {
                val layerWidth = Float.fromBits((size shr 32).toInt())
                val layerHeight = Float.fromBits((size and 0xFFFFFFFFL).toInt())
                val widthBits = layerWidth.toRawBits().toLong()
                val heightBits = layerHeight.toRawBits().toLong()
                // Layer bounds start at packed offset 0 and span the painter's size, repacked with
                // the width in the high half and the masked height bits in the low half.
                val rect = RectFactory.create(0L, (4294967295L and heightBits) or (widthBits shl 32))
                val canvas = scope.drawContext.canvas
                val paint = layerPaint ?: androidx.compose.ui.graphics.b().also { layerPaint = it }
                // Calling restore in finally keeps the canvas save stack balanced if onDraw
                // throws.
                try {
                    canvas.saveLayer(rect, paint)
                    onDraw(scope)
                } finally {
                    canvas.restore()
                }
            } else {
                onDraw(scope)
            }
        } finally {
            // Negated insets reverse the earlier inset on every exit, including the early return.
            scope.drawContext.transform.inset(-0.0f, -0.0f, -width, -height)
        }
    }
}
