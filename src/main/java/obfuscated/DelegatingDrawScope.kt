/*
 * Implements the draw scope that modifier draw nodes receive, passing drawing and unit conversion
 * calls through to one CanvasDrawScope while remembering which DrawNode is currently drawing.
 * drawNodeWithContext installs a node's canvas, size, density, layout direction and graphics layer
 * into the shared draw context. It then runs the node's draw and restores the previous state,
 * which lets calls nest. From inside that draw, drawContent finds the next drawing node below the
 * current one and draws it through its owner's shared draw scope. When there is none, it draws the
 * wrapped layout coordinator instead. drawContent therefore works only while drawNode is set.
 */
package obfuscated

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

/**
 * One instance can serve many nodes in turn because all per-node state lives in drawNode and the
 * draw context, and both are swapped on each call.
 */
class DelegatingDrawScope : DrawScope, DrawLayerListener {

    /**
     * Holds the draw context and params that the forwarding overrides read. drawNodeWithContext
     * overwrites its context for each node.
     */
    val drawScope: CanvasDrawScope = CanvasDrawScope()

    /**
     * Node whose draw is running. drawNodeWithContext sets it and puts the previous value back,
     * drawContent requires it to be non-null, and record captures it.
     */
    var drawNode: DrawNode? = null

    /**
     * Passes its argument unchanged to drawScope; the draw and conversion overrides below without
     * their own comment follow this same pattern.
     */
    public override fun roundSizeToInt(sizeInPx: Long): Int {
        return this.drawScope.roundSizeToInt(sizeInPx)
    }

    public override fun drawLine(brush: Brush, start: Long, end: Long, strokeWidth: Float, cap: Int, alpha: Float, blendMode: Int) {
        this.drawScope.drawLine(brush, start, end, strokeWidth, cap, alpha, blendMode)
    }

    public override fun roundToPx(length: Float): Int {
        return this.drawScope.roundToPx(length)
    }

    public override fun drawPoints(points: ArrayList<*>, color: Long, strokeWidth: Float, cap: Int, blendMode: Int) {
        this.drawScope.drawPoints(points, color, strokeWidth, cap, blendMode)
    }

    public override fun drawCircle(color: Long, radius: Float, center: Long, alpha: Float, style: DrawStyle, blendMode: Int) {
        this.drawScope.drawCircle(color, radius, center, alpha, style, blendMode)
    }

    public override fun drawRoundRect(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle, blendMode: Int) {
        this.drawScope.drawRoundRect(color, topLeft, size, cornerRadius, style, blendMode)
    }

    public override fun drawPath(path: Path, color: Long, alpha: Float, style: DrawStyle, blendMode: Int) {
        this.drawScope.drawPath(path, color, alpha, style, blendMode)
    }

    public override fun drawRect(color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: Int) {
        this.drawScope.drawRect(color, topLeft, size, alpha, style, colorFilter, blendMode)
    }

    public override fun getCenter(): Long {
        return this.drawScope.getCenter()
    }

    public override fun drawBrushPoints(points: ArrayList<*>, brush: Brush, strokeWidth: Float, cap: Int, blendMode: Int) {
        this.drawScope.drawBrushPoints(points, brush, strokeWidth, cap, blendMode)
    }

    public override fun dpToSp(dp: Float): Long {
        return this.drawScope.dpToSp(dp)
    }

    public override fun toSize(dpSize: Long): Long {
        return this.drawScope.toSize(dpSize)
    }

    public override fun drawImageRect(
        image: BitmapImage,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
        filterQuality: Int
    ) {
        this.drawScope.drawImageRect(image, srcOffset, srcSize, dstOffset, dstSize, alpha, style, colorFilter, blendMode, filterQuality)
    }

    public override fun toPx(sizeInPx: Long): Float {
        return this.drawScope.toPx(sizeInPx)
    }

    public override fun toDpFromPx(px: Int): Float {
        return this.drawScope.toDpFromPx(px)
    }

    public override fun pxToSp(px: Float): Long {
        return this.drawScope.pxToSp(px)
    }

    public override fun drawBrushRoundRect(
        brush: Brush,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        this.drawScope.drawBrushRoundRect(brush, topLeft, size, cornerRadius, alpha, style, colorFilter, blendMode)
    }

    /**
     * Draws one node with its own layout context: the coordinator supplies density, its layout
     * node supplies the direction, and the caller supplies canvas, size and graphics layer. Every
     * previous value is saved first and put back afterwards. drawContent can call this on the same
     * shared scope for a nested node, and without the restore the outer node would keep drawing
     * with the inner node's canvas and size.
     */
    fun drawNodeWithContext(canvas: Canvas, size: Long, coordinator: LayoutCoordinator, drawNode: DrawNode, graphicsLayer: GraphicsLayer?) {
        val previousDrawNode = this.drawNode
        this.drawNode = drawNode
        val layoutDirection = coordinator.layoutNode.layoutDirection
        val drawContext = this.drawScope.drawContext
        val previousDensity = drawContext.getDensity()
        val previousLayoutDirection = drawContext.getLayoutDirection()
        val previousCanvas = drawContext.getCanvas()
        val previousSize = drawContext.getSize()
        val previousGraphicsLayer = drawContext.graphicsLayer
        drawContext.setDensity(coordinator)
        drawContext.setLayoutDirection(layoutDirection)
        drawContext.setCanvas(canvas)
        drawContext.setSize(size)
        drawContext.graphicsLayer = graphicsLayer
        // save and restore keep any clip or transform the node applies to the canvas from leaking
        // into later drawing.
        canvas.save()
        try {
            drawNode.draw(this)
        } finally {
            canvas.restore()
            drawContext.setDensity(previousDensity)
            drawContext.setLayoutDirection(previousLayoutDirection)
            drawContext.setCanvas(previousCanvas)
            drawContext.setSize(previousSize)
            drawContext.graphicsLayer = previousGraphicsLayer
        }
        this.drawNode = previousDrawNode
    }

    public override fun toDpSize(sizeInPx: Long): Long {
        return this.drawScope.toDpSize(sizeInPx)
    }

    public override fun drawBrushRect(brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: Int) {
        this.drawScope.drawBrushRect(brush, topLeft, size, alpha, style, colorFilter, blendMode)
    }

    public override fun getSize(): Long {
        return this.drawScope.getSize()
    }

    /**
     * Draws what lies beneath the current node: the next drawing node in the chain if there is
     * one, otherwise the content of the layout coordinator.
     */
    public override fun drawContent() {
        val drawScope = this.drawScope
        val canvas = drawScope.drawContext.getCanvas()
        val drawNode = this.drawNode
            ?: throw IllegalStateException("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.")
        // Look for the next draw node below this one, stopping at the next layout node
        var nextDrawNode: Modifier.Node? = drawNode.getNode().child
        // An aggregateChildKindSet without bit 4 means no node below has that kind, so the walk is
        // skipped.
        if (nextDrawNode == null || (nextDrawNode.aggregateChildKindSet and 4) == 0) {
            nextDrawNode = null
        } else {
            while (nextDrawNode != null) {
                val kindSet = nextDrawNode.kindSet
                if ((kindSet and 2) != 0) {
                    nextDrawNode = null
                    break
                }
                if ((kindSet and 4) != 0) {
                    break
                }
                nextDrawNode = nextDrawNode.child
            }
        }
        // Only the first node found is handled here, plus the matching delegates of a delegating
        // node. Nodes further down are reached only if that node's own draw calls drawContent
        // again.
        if (nextDrawNode != null) {
            var nextDrawNode3: IdentityArrayList<Modifier.Node>? = null
            var nextDrawNode2: Modifier.Node? = nextDrawNode
            while (nextDrawNode2 != null) {
                // A DrawNode is drawn at its own coordinator's measured size, through the shared
                // draw scope of that layout node's owner, and keeps the graphics layer currently
                // in the context.
                if (nextDrawNode2 is DrawNode) {
                    val graphicsLayer = drawScope.drawContext.graphicsLayer
                    val requireCoordinator = requireCoordinator(nextDrawNode2, 4)
                    val size = sizeFromIntSize(requireCoordinator.measuredSize)
                    val layoutNode = requireCoordinator.layoutNode
                    layoutNode.requireOwner().sharedDrawScope.drawNodeWithContext(canvas, size, requireCoordinator, nextDrawNode2, graphicsLayer)
                } else if ((nextDrawNode2.kindSet and 4) != 0 && nextDrawNode2 is Delegators) {
                    var node: Modifier.Node? = nextDrawNode2.delegate
                    var i = 0
                    while (node != null) {
                        if ((node.kindSet and 4) != 0) {
                            i++
                            if (i == 1) {
                                nextDrawNode2 = node
                            } else {
                                if (nextDrawNode3 == null) {
                                    nextDrawNode3 = IdentityArrayList<Modifier.Node>(0, arrayOfNulls<Modifier.Node>(16))
                                }
                                if (nextDrawNode2 != null) {
                                    nextDrawNode3.add(nextDrawNode2)
                                    nextDrawNode2 = null
                                }
                                nextDrawNode3.add(node)
                            }
                        }
                        node = node.child
                    }
                    if (i == 1) {
                        continue
                    }
                }
                // Every path except a single delegate match ends here, taking the next node from
                // the pending list.
                nextDrawNode2 = pop(nextDrawNode3)
            }
            return
        }
        // No drawing node lies below, so the layout content is drawn instead. When this node is
        // the coordinator's tail, the coordinator wrapped inside it is drawn, and wrapped must
        // then be non-null.
        var layoutCoordinator = requireCoordinator(drawNode, 4)
        if (layoutCoordinator.getTail() === drawNode.getNode()) {
            layoutCoordinator = layoutCoordinator.wrapped!!
        }
        layoutCoordinator.draw(canvas, drawScope.drawContext.graphicsLayer)
    }

    public override fun pxToDp(px: Float): Float {
        return this.drawScope.pxToDp(px)
    }

    override fun getDensity(): Float {
        return this.drawScope.getDensity()
    }

    /**
     * Read from the drawParams of drawScope, not from the draw context getter.
     */
    public override fun getLayoutDirection(): LayoutDirection {
        return this.drawScope.drawParams.layoutDirection
    }

    public override fun drawColorLine(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffectHolder?, blendMode: Int) {
        this.drawScope.drawColorLine(color, start, end, strokeWidth, cap, pathEffect, blendMode)
    }

    public override fun drawBrushPath(path: Path, brush: Brush, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: Int) {
        this.drawScope.drawBrushPath(path, brush, alpha, style, colorFilter, blendMode)
    }

    public override fun drawArc(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, alpha: Float, style: StrokeStyle, blendMode: Int) {
        this.drawScope.drawArc(color, startAngle, sweepAngle, topLeft, size, alpha, style, blendMode)
    }

    public override fun getFontScale(): Float {
        return this.drawScope.getFontScale()
    }

    public override fun toDp(sizeInPx: Long): Float {
        return this.drawScope.toDp(sizeInPx)
    }

    public override fun drawImage(image: BitmapImage, topLeft: Long, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: Int) {
        this.drawScope.drawImage(image, topLeft, alpha, style, colorFilter, blendMode)
    }

    /**
     * Computed here as density times dp rather than forwarded: with density 2.5, 16 dp gives 40
     * px.
     */
    public override fun toPxFromDp(dp: Float): Float {
        return this.drawScope.getDensity() * dp
    }

    public override fun drawBrushCircle(brush: Brush, radius: Float, center: Long, style: DrawStyle, blendMode: Int) {
        this.drawScope.drawBrushCircle(brush, radius, center, style, blendMode)
    }

    /**
     * Records block into graphicsLayer with this scope and its layout direction. block is wrapped
     * in a RecordingDrawBlock together with the node that is current at the time of the call.
     */
    public override fun record(size: Long, block: (DrawScope) -> Unit, graphicsLayer: GraphicsLayer) {
        val drawNode = this.drawNode
        graphicsLayer.record(this, getLayoutDirection(), size, RecordingDrawBlock(this, drawNode, block))
    }

    public override fun getDrawContext(): CanvasDrawScope.DrawContext {
        return this.drawScope.drawContext
    }
}
