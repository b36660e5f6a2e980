package de.talvovio.meincongstar.core.ui.components.fairtheme.misc

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * A custom drawing operation for rendering a dashed border around a shape.
 *
 * This class defines how a dashed border should be drawn using the provided [Shape], [Brush], and various
 * properties like stroke width, dash length, and gap length. It uses [PathEffect] to create the dashed
 * appearance and draws the border on top of the content.
 */
internal class DashedBorderDrawer(private val shape: Shape, private val strokeWidth: Dp, private val dashLength: Dp, private val gapLength: Dp, private val cap: StrokeCap, private val brush: Brush) : (ContentDrawScope) -> Unit {
    /**
     * Runs as a draw-with-content block, so the outline is rebuilt from the current size and
     * layout direction on every draw and follows resizing.
     */
    override fun invoke(scope: ContentDrawScope) = scope.run {
        val outline = shape.createOutline(size, layoutDirection, this)
        val stroke = Stroke(
            width = strokeWidth.toPx(),
            cap = cap,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx()), 0f)
        )
        // Content is drawn first so the dashed stroke lands on top of it; swapping these two calls
        // would hide the border under the content.
        drawContent()
        // The stroke is centred on the outline, so half its width falls outside the shape's
        // bounds.
        drawOutline(outline = outline, brush = brush, style = stroke)
    }
}
