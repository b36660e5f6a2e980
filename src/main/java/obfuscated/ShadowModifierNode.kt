/*
 * Draws a shadow beneath its content with a painter from the owner's shadow context, converting
 * units with the layout node's density. The painter is cached together with the parameters it was
 * built from: each draw compares fresh parameters with the cached ones and reuses the painter on a
 * match, otherwise builds and stores a new pair. Attach and density changes refresh the stored
 * density and invalidate drawing, and onReset empties the cache so the next draw starts over.
 */
package obfuscated

import androidx.compose.ui.Modifier

@GeneratedMarker
@DataClassAnnotation
internal class ShadowModifierNode : DrawModifierNode, Modifier.Node(), ObserverNode, ConditionalRelayout {

    var color: Long = 0L
    var elevation: Float = 0f
    var blendMode: Int = 0

    /**
     * Density last read from the layout node; while null, density and fontScale fall back to 1.
     */
    var densityOwner: Density? = null
    /**
     * Set on the first draw so the density read is registered with observeReads once, until
     * onReset clears it.
     */
    var initialized = false

    /**
     * Painter built from lastParams; the two are replaced together in draw and cleared together in
     * onReset.
     */
    var cachedResult: Painter? = null
    var lastParams: ShadowParams? = null

    override val density: Float
        get() = densityOwner?.density ?: 1f

    override val fontScale: Float
        get() = densityOwner?.fontScale ?: 1f

    override fun onAttach() {
        val nodeDensity = requireLayoutNode().density
        // Only a changed density triggers a redraw, so attaching with the same density costs
        // nothing.
        if (densityOwner != nodeDensity) {
            densityOwner = nodeDensity
            invalidateDraw()
        }
    }

    override fun onDensityChange() {
        if (isAttached) {
            val nodeDensity = requireLayoutNode().density
            if (densityOwner != nodeDensity) {
                densityOwner = nodeDensity
                invalidateDraw()
            }
        }
    }

    /**
     * Clearing both cache fields and the flag makes the next draw rebuild the painter and register
     * the density read again.
     */
    override fun onReset() {
        lastParams = null
        cachedResult = null
        invalidateDraw()
        initialized = false
    }

    /**
     * Equality compares elevation, color and blendMode; the density and cached painter take no
     * part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShadowModifierNode) return false
        return elevation == other.elevation && PackedOffset(0L) == PackedOffset(0L) &&
            color == other.color && blendMode == other.blendMode
    }

    override fun hashCode(): Int {
        elevation.hashCode()
        throw NullPointerException()
    }

    override fun DelegatingDrawScope.draw() {
        if (!initialized) {
            initialized = true
            // Reading density inside observeReads lets a later density change on the layout node
            // reach this observer.
            observeReads { requireLayoutNode().density }
        }
        val xPixels = this@ShadowModifierNode.toPx(0f)
        val yPixels = this@ShadowModifierNode.toPx(0f)
        val widthPixels = this@ShadowModifierNode.toPx(Float.fromBits(0L.toInt()))
        val heightPixels = this@ShadowModifierNode.toPx(Float.fromBits(0L.toInt()))
        // Packs the width's raw float bits into the high 32 bits and the height's into the low 32,
        // so one Long compares both dimensions.
        val layerKey =
            ((widthPixels.toRawBits().toLong() shl 32) or (heightPixels.toRawBits().toLong() and 0xffffffffL))

        // Offsets are compared with Float.compareTo, so NaN matches NaN and 0.0 differs from -0.0,
        // unlike the == used for blur.
        val params = lastParams
        val last = cachedResult
        // Reuse the cached painter while the shadow parameters are unchanged
        if (last != null && params != null &&
            params.xOffset.compareTo(xPixels) == 0 && params.yOffset.compareTo(yPixels) == 0 &&
            params.color == color && params.blur == elevation &&
            params.blendMode == blendMode && params.size == layerKey
        ) {
            // The painter draws before drawContent on both paths, so the content always lands on
            // top of the shadow.
            last.draw(this@draw, drawContext.size)
            drawContent()
            return
        }

        val currentParams = ShadowParams(
            xOffset = xPixels,
            color = this@ShadowModifierNode.color,
            yOffset = yPixels,
            size = layerKey,
            blur = this@ShadowModifierNode.elevation,
            blendMode = blendMode
        )
        // Storing the new parameters and painter together keeps the pair consistent for the next
        // draw's comparison.
        lastParams = currentParams
        val painter = requireOwner().graphicsContext.shadowContext
            .createShadowPainter(currentParams)
        cachedResult = painter
        painter.draw(this@draw, drawContext.size)
        drawContent()
    }
}
