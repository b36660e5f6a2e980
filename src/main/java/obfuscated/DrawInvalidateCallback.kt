/*
 * Draw callback that ignores its scope and forwards each invocation to the node's onDrawLayer.
 */
package obfuscated

private class DrawInvalidateCallback(
    drawNode: LayerDrawNode,
) : Function1<DrawingScope, Unit> {

    private val drawLayer: DrawLayerListener = drawNode

    override fun invoke(scope: DrawingScope) {
        drawLayer.onDrawLayer()
    }

}
