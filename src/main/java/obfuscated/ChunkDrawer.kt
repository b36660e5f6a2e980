/*
 * Draws a node's inner text model onto a canvas. When the content is wider than the upper half of
 * packedSize allows, or the node is large, and the overflow mode differs from the default, it
 * first saves the canvas and applies a rectangle of that packed size. Painting then goes through
 * ChunkPainter, using a brush when the foreground provides one and a solid color otherwise. The
 * finally block resets the canvas only in the case where it was saved, so an exception while
 * painting still leaves the canvas restored.
 */
package obfuscated

@AnnotationD
@AnnotationC
public object ChunkDrawer {
    @JvmStatic
    public fun drawNode(canvas: CanvasOperations, node: ChunkParams) {
        // The upper 32 bits hold the integer bound; for example, packedSize = (300 shl 32) or 100
        // gives maxVal = 300f.
        val maxVal = (node.packedSize shr 32).toInt().toFloat()
        val baseModel = node.baseModel

        // For example, a bound of 300 against a width of 320.5 is true. A large node takes this
        // path even when its width fits.
        val needsClip = maxVal < baseModel.width || node.isLarge()

        val innerModel = node.innerModel
        val hasBorder = if (needsClip) {
            innerModel.overflowMode != ChunkDefaults.defaultMode
        } else {
            false
        }

        if (hasBorder) {
            val cornerSize = node.packedSize
            // Repacks both 32-bit integer halves as the raw bits of their float values
            val r = ((cornerSize shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                    ((cornerSize and 0xFFFFFFFFL).toInt().toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
            // The rectangle starts at offset 0. Its size is the packed pair, with halves 300 and
            // 100 becoming 300f and 100f.
            val clipRect = RectCompanion.fromOffsetAndSize(0L, r)
            canvas.save()
            CanvasOperations.drawRectWithDefaults(canvas, clipRect)
        }

        val textParams = innerModel.style.textStyle
        val textStyle = textParams.mode ?: FontStyle.defaultStyle
        val foreground = textParams.foreground
        val alignStyle = textParams.fill ?: ParagraphStyle.defaultStyle
        val layoutStyle = textParams.stroke ?: NoOpSpec

        try {
            val backgroundBrush = foreground.brush()
            if (backgroundBrush != null) {
                // The FillSpec singleton is painted fully opaque instead of asking it for an
                // alpha.
                val alphaVal = if (foreground !== ForegroundStyle.FillSpec) foreground.alpha() else 1.0f
                ChunkPainter.paintBrush(baseModel, canvas, backgroundBrush, alphaVal, alignStyle, textStyle, layoutStyle)
            } else {
                val solidColor = if (foreground !== ForegroundStyle.FillSpec) foreground.color() else ColorValue.unspecified
                ChunkPainter.paintColor(baseModel, canvas, solidColor, alignStyle, textStyle, layoutStyle)
            }
        } finally {
            // This matches the save() call made only under hasBorder, so the number of saves and
            // resets stays balanced.
            if (hasBorder) {
                canvas.reset()
            }
        }
    }
}
