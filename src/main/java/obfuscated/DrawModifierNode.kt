/*
 * Compose modifier node that draws a cached painter described by a LayerSpec, then draws the
 * node's content. draw rebuilds the LayerSpec and gets a new painter from the owner's painter
 * cache only when the cached layer or painter is null, or any field differs from the current
 * values; otherwise it reuses both. densityOwner supplies density and font scale. r2 and
 * onObserverRefresh refresh it from the layout node. D1 clears the cached layer, painter and
 * drawPending.
 */
package obfuscated

import androidx.compose.ui.Modifier

@DataClassAnnotation
@GeneratedMarker
class DrawModifierNode : Modifier.Node(), DrawNode, ObserverNode, DensityProvider {
    var cachedAlpha: Float = 0f
    var cachedColor: Int = 0
    var cachedLayer: LayerSpec? = null
    var cachedPaint: LayerPainter? = null
    var cachedSize: Long = 0L
    var densityOwner: DensitySource? = null
    var drawPending: Boolean = false

    override fun getDensity(): Float {
        // Falls back to 1.0 until a density source is attached.
        return this.densityOwner?.getDensity() ?: 1.0f
    }

    override fun D1() {
        // Clearing these and drawPending makes the next draw register read observation again and
        // rebuild the painter.
        this.cachedLayer = null
        this.cachedPaint = null
        ConditionalRelayout.relayoutIfNeeded(this)
        this.drawPending = false
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj is DrawModifierNode) {
            val that = obj as DrawModifierNode
            // Equality looks only at alpha, size and color; layer, painter and density are not
            // compared.
            if (cachedAlpha == that.cachedAlpha && NoopBudget.areEqual(
                    0L,
                    0L
                ) && ColorSpace.areEqual(
                    cachedSize,
                    that.cachedSize
                ) && cachedColor == that.cachedColor
            ) return true
        }
        return false
    }

    override fun hashCode(): Int {
        cachedAlpha.hashCode()
        throw NullPointerException()
    }

    override fun draw(scope: NodeDrawScope) {
        // drawPending ensures observation is registered once, on the first draw after creation or
        // after D1.
        if (!this.drawPending) {
            this.drawPending = true
            ObserverNodes.observeReads(this, DrawObserverBlock(this))
        }
        var layer = cachedLayer
        var painter = cachedPaint
        // Every input here is zero, so radius, spread and both offsets are 0 px whatever the
        // density.
        val radius = toPx(0.0f)
        val spread = toPx(0.0f)
        val offsetX = toPx(Float.fromBits(0))
        val offsetY = toPx(Float.fromBits(0))
        // x in the high 32 bits, y in the low 32 bits
        val offset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
        // Any single mismatch, such as a new cachedColor, rebuilds both the LayerSpec and the
        // painter.
        if (painter == null || layer == null || !Dimens4.areEqual(layer.radius, radius) || !Dimens4.areEqual(
                layer.spread,
                spread
            ) || !ColorSpace.areEqual(layer.size, cachedSize) || layer.alpha != cachedAlpha || layer.color != cachedColor || layer.offset != offset
        ) {
            layer = LayerSpec(
                radius, cachedSize, spread,
                offset,
                cachedAlpha, cachedColor
            )
            this.cachedLayer = layer
            painter =
                NodeTreeAccess.requireOwner(this).getGraphicsContext().painterCache().painterFor(layer)
            this.cachedPaint = painter
        }
        PainterDrawing.drawPainter(painter, scope, scope.drawContext.size(), null, 6)
        // Content is drawn after the painter, so it appears on top of it.
        scope.drawContent()
    }

    override fun getFontScale(): Float {
        return this.densityOwner?.getFontScale() ?: 1.0f
    }

    override fun r2() {
        val density = NodeTreeAccess.requireLayoutNode(this).density
        // Relayout is requested only when the layout node's density object actually changed.
        if (densityOwner != density) {
            densityOwner = density
            ConditionalRelayout.relayoutIfNeeded(this)
        }
    }

    override fun onObserverRefresh() {
        // Same density refresh as r2, but only while n holds.
        if (n) {
            val density = NodeTreeAccess.requireLayoutNode(this).density
            if (densityOwner != density) {
                densityOwner = density
                ConditionalRelayout.relayoutIfNeeded(this)
            }
        }
    }
}
