/*
 * Two pieces of shared state on the NodeDrawScope are swapped for one block: the active draw node,
 * and the five draw parameters taken from the incoming scope. Two nested try/finally blocks undo
 * them in reverse order. As a result, a draw that throws still leaves the shared scope as it was
 * before.
 */
package obfuscated

/**
 * Runs [block] on [this0] with the drawing context of the incoming scope and
 * [currentDrawNode] as the active draw node, restoring the previous state afterwards.
 */
@GeneratedMarker
internal class DrawNodeBlockRunner(
    private val this0: NodeDrawScope,
    private val currentDrawNode: DrawNode,
    private val block: DrawingScope.() -> Unit,
) : (DrawingScope) -> Unit {
    override fun invoke(drawScope: DrawingScope) {
        val scope = this0
        // Saved before the swap, so the outer finally can restore it even if reading the draw
        // context throws.
        val previousDrawNode = scope.drawNode
        val canvasDrawScope = scope.canvasDrawScope
        scope.drawNode = currentDrawNode
        try {
            val density = drawScope.drawContext.density
            val layoutDirection = drawScope.drawContext.layoutDirection
            val canvas = drawScope.drawContext.canvas
            val size = drawScope.drawContext.size
            val graphicsLayer = drawScope.drawContext.graphicsLayer
            val drawBlock = block

            // All five previous values are read before any of them is overwritten, and the inner
            // finally writes each one back.
            val previousDensity = canvasDrawScope.drawParams.density
            val previousLayoutDirection = canvasDrawScope.drawParams.layoutDirection
            val previousCanvas = canvasDrawScope.drawParams.canvas
            val previousSize = canvasDrawScope.drawParams.size
            val params = canvasDrawScope.drawParams
            val previousGraphicsLayer = params.graphicsLayer

            params.density = density
            params.layoutDirection = layoutDirection
            params.canvas = canvas
            params.size = size
            params.graphicsLayer = graphicsLayer

            // Paired with restore in finally, so any transform or clip the block applies to the
            // canvas does not leak into later drawing.
            canvas.save()
            try {
                drawBlock(scope)
            } finally {
                canvas.restore()
                val restoreParams = canvasDrawScope.drawParams
                restoreParams.density = previousDensity
                restoreParams.layoutDirection = previousLayoutDirection
                restoreParams.canvas = previousCanvas
                restoreParams.size = previousSize
                restoreParams.graphicsLayer = previousGraphicsLayer
            }
        } finally {
            scope.drawNode = previousDrawNode
        }
    }
}
