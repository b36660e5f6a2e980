/*
 * Sets a layer's alpha and shape from its fixed constructor values and enables clipping, so
 * content outside the shape is not drawn.
 */
package obfuscated

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Graphics layer lambda for fading/clipping an avatar image.
 */
internal class AvatarGraphicsLayerBlock(
    private val avatarOpacity: Float,
    private val avatarShape: Shape,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.alpha = avatarOpacity
        layer.shape = avatarShape
        layer.clip = true
    }
}
