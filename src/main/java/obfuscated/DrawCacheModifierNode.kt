/*
 * A modifier node that draws its content on a graphics layer. The layer is created lazily from the
 * owner's graphics context on the first draw and then reused. Dismissing drops the layer and
 * requests a relayout if needed, so the next draw builds a fresh layer.
 */
package obfuscated

import androidx.compose.ui.Modifier

@GeneratedMarker
@DataClassAnnotation
class DrawCacheModifierNode() : Modifier.Node(), RelayoutTarget, DismissListener {
    @JvmField
    var layer: LayerHandle? = null

    override fun dismiss() {
        this.layer = null
        ConditionalRelayout.relayoutIfNeeded(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return other != null && DrawCacheModifierNode::class.java == other.javaClass
        }
        return true
    }

    // Any two instances are equal, so they share one hash.
    override fun hashCode(): Int = 0

    override fun draw(scope: NodeDrawScope) {
        val drawResult = this.layer ?: NodeOwnerKt.requireOwner(this).getGraphicsContext().layerFactory().createLayer(null)
        this.layer = drawResult
        LayerDrawer.drawLayer(drawResult, scope, scope.drawContext.getSize(), null, 6)
        scope.drawContent()
    }
}
