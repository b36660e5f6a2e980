package obfuscated

import androidx.compose.ui.Modifier

/**
 * Runs [drawBlock] first and then draws the node's content.
 */
class DrawWithContentNode :
    Modifier.Node(),
    DrawingNode {

    lateinit var drawBlock: ContentDrawingScope.() -> Unit

    override fun ContentDrawingScope.draw() {
        // The block draws first, so the content is painted over it.
        drawBlock()
        drawContent()
    }
}
