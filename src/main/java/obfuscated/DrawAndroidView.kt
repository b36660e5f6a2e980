package obfuscated

import androidx.compose.ui.platform.b

// Draws the hosted view into the compose canvas unless the view is gone.
internal fun drawAndroidViewBlock(
    thisRun: ViewAdapter,
    layoutNode: LayoutTreeNode,
    view: ViewAdapter
): (DrawingScope) -> Unit = { scope ->
    val composeCanvas = scope.drawContext.canvas
    if (thisRun.view.visibility != 8) {
        // The flag is raised only around the draw, so it reads false between frames.
        thisRun.isDrawing = true
        // With no owner of type b nothing is drawn, though the flag still toggles.
        val owner = layoutNode.owner as? b
        if (owner != null) {
            val nativeCanvas = CanvasConversions.nativeCanvas(composeCanvas)
            owner.androidViewsHandler
            view.draw(nativeCanvas)
        }
        thisRun.isDrawing = false
    }
}
