package obfuscated

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import kotlin.jvm.internal.Lambda

/** Scales the layer and shifts it so that the rectangle's top-left corner lands at the origin. */
internal class GraphicsLayerOffsetBlock(
    private val scale: Long,
    private val updatedRect: LayoutRect,
) : Lambda<Unit>(1), (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Scale is packed in one Long, and each axis is read from it separately.
        graphicsLayer.scaleX = NoopBudget.scaleX(scale)
        graphicsLayer.scaleY = NoopBudget.scaleY(scale)
        graphicsLayer.translationX = -updatedRect.left
        graphicsLayer.translationY = -updatedRect.top
        // The pivot sits at the top-left corner, so scaling does not move that corner away from
        // the origin after translation.
        graphicsLayer.transformOrigin = TransformOrigin(0.0f, 0.0f)
    }
}
