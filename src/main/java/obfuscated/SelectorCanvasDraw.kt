/*
 * Draws two brush fills blended together in an offscreen layer, then draws the selector at the
 * given position and radius.
 */
package obfuscated

import android.graphics.Canvas
import kotlin.jvm.internal.Lambda

internal class SelectorCanvasDraw(
    private val brushDst: BrushSet,
    private val brushSrc: BrushSet,
    private val colorModel: ColorModel,
    private val selectorPosition: Long,
    private val selectorRadius: Float
) : Lambda<Unit>(1), (Defaults) -> Unit {
    override fun invoke(scope: Defaults) {
        val src = brushSrc
        val dst = brushDst
        // HSV selects one blend mode and every other color model selects the other; only the
        // source brush is drawn with it.
        val blendMode = if (colorModel == ColorModel.HSV) {
            androidx.compose.ui.graphics.c.y
        } else {
            androidx.compose.ui.graphics.c.p
        }
        val dstSize = scope.size()
        val srcSize = scope.size()
        val drawCanvas = scope.drawContext().canvas()
        val canvas: Canvas = NativeCanvas.of(drawCanvas)
        // Both brushes go into an offscreen layer so the blend mode only combines them
        val save = canvas.saveLayer(null, null)
        Defaults.drawRect(scope, dst, 0L, dstSize, 0.0f, null, null, 0, 120)
        Defaults.drawRect(scope, src, 0L, srcSize, 0.0f, null, null, blendMode, 56)
        canvas.restoreToCount(save)
        // The selector is drawn after the layer is restored, so the blend mode does not affect it.
        SelectorDrawing.drawSelector(scope, selectorPosition, selectorRadius)
    }
}
