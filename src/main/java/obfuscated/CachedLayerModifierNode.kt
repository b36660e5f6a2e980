/*
 * Modifier node that draws through a cached layer before drawing its content. The layer is created
 * on the first draw from the owner's graphics context and reused afterwards. D1 clears it and
 * calls ConditionalRelayout.relayoutIfNeeded, so a later draw builds a new one.
 */
package obfuscated

import androidx.compose.ui.Modifier

@GeneratedMarker
@DataClassAnnotation
class CachedLayerModifierNode : Modifier.Node(), RelayoutTarget, DismissListener {
    var layer: CachedLayer? = null

    override fun draw(drawContext: DrawContext) {
        with(drawContext) {
            CachedLayerWrapper.drawLayer(
                layer ?: requireOwner().graphicsContext.layerFactory().createLayer(null).also { layer = it },
                drawContext,
                drawScope.size
            )
            drawContent()
        }
    }

    override fun D1() {
        layer = null
        ConditionalRelayout.relayoutIfNeeded(this)
    }

    /**
     * Any two instances compare equal, which matches the hashCode below that depends only on the
     * class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CachedLayerModifierNode) return false
        return true
    }

    override fun hashCode(): Int {
        return CachedLayerModifierNode::class.hashCode()
    }
}
