/*
 * Supplies one Compose modifier node per interaction source that draws a translucent overlay on
 * its content, stronger while pressed and lighter while hovered or focused. When the node is
 * attached, it launches an AttachAction in its coroutine scope, and the factory object equals only
 * itself.
 */
package obfuscated

import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

internal object BackgroundModifierFactory : ItemFactory {
    override fun createListener(interactionSource: InteractionSource): DelegatableNode {
        return BackgroundModifierNode(interactionSource)
    }

    class BackgroundModifierNode(val interactionSource: InteractionSource) : Modifier.Node(), DrawModifierNode {
        var pressed = false
        var hovered = false
        var focused = false

        override fun draw(contentDrawScope: ContentDrawScope) {
            // Content is drawn first so the overlay covers it.
            contentDrawScope.drawContent()
            val bounds = contentDrawScope.canvasScope.size
            // Pressed wins over hover and focus, and with no flag set nothing extra is drawn.
            if (pressed) {
                contentDrawScope.drawRect(
                    ColorValue.overlayBase.copy(alpha = 0.3f),
                    size = bounds
                )
            } else if (hovered || focused) {
                contentDrawScope.drawRect(
                    ColorValue.overlayBase.copy(alpha = 0.1f),
                    size = bounds,
                )
            }
        }

        override fun onAttach() {
            coroutineScope.launch(block = AttachAction(this))
        }
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return -1
    }
}
