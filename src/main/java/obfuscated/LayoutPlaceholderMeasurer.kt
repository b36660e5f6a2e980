/*
 * Draws content through a freshly created graphics layer. drawCached gets a layer from the scope's
 * graphics context provider and records the content into it at the cache size truncated to whole
 * numbers. The cache and draw layout directions and the density go to LayerRecorder. It then keeps
 * the layer in layer and returns onDrawWithContent with a LayerDrawer.
 */
package obfuscated

@ClassMarker
@DataClassAnnotation
class LayoutPlaceholderMeasurer {
    var layer: GraphicsLayerRef? = null

    fun drawCached(scope: DrawCacheScope): DrawResultRef {
        // graphicsContextProvider and, below, contentScope must be non-null, since !! throws
        // otherwise.
        val contextProvider = scope.graphicsContextProvider!!
        val newLayer = (contextProvider.invoke() as GraphicsContextRef).createLayer()
        val block = RecordingBlock(1)
        val layoutDirection = scope.cacheParams.layoutDirection
        val size = scope.cacheParams.size()
        // Truncate the packed float width and height into a packed integer size
        val intSize = (Float.intBitsToFloat((size shr 32).toInt()).toInt().toLong() shl 32) or
            (Float.intBitsToFloat((size and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL)
        val contentScope = scope.contentScope!!
        val drawParams = contentScope.drawParams
        val density = drawParams.context.density()
        val drawDirection = drawParams.context.layoutDirection()
        contentScope.recordLayer(
            intSize,
            LayerRecorder(block, contentScope, scope, layoutDirection, density, drawDirection),
            newLayer
        )
        // Replaces any earlier layer and is assigned before onDrawWithContent receives the
        // LayerDrawer holding this.
        layer = newLayer
        return scope.onDrawWithContent(LayerDrawer(this, 0))
    }
}
