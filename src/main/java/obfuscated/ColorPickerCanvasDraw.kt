/*
 * Draw callback that paints the HSV sweep circle, overlays the white-to-transparent radial circle
 * and then draws the selector at its packed position.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class ColorPickerCanvasDraw(
    private val colorScaleHSVSweep: BrushSet,
    private val whiteToTransparentRadial: BrushSet,
    private val selectorPosition: Long,
    private val selectorRadius: Float
) : Lambda<Unit>(1), Function1<DrawScope, Unit> {

    /**
     * Order matters because later draws cover earlier ones: the radial layer must lie over the
     * sweep, and the selector must come last to stay visible.
     */
    override fun invoke(drawScope: DrawScope) {
        // Draw color scale circle
        drawScope.drawCircle(colorScaleHSVSweep)

        // Draw white to transparent radial gradient
        drawScope.drawCircle(whiteToTransparentRadial)

        // Draw selector
        drawSelector(
            drawScope = drawScope,
            selectorPosition = selectorPosition,
            selectorRadius = selectorRadius
        )
    }
}
