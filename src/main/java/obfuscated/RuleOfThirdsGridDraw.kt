package obfuscated

import android.graphics.Canvas
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Draws a "Rule of Thirds" grid over [rect] and dims everything outside of it.
 *
 * @param rect The area on which the grid should be drawn.
 */
internal fun DrawScope.ruleOfThirds(rect: Rect) {
    val width = size.width.roundToInt()
    val height = size.height.roundToInt()

    // Draws the semi-transparent overlay on a separate layer and
    // removes it again inside `rect`.
    val canvas: Canvas = drawContext.canvas.nativeCanvas
    // DstOut below only clears pixels within this offscreen layer, so the rect shows the content
    // beneath rather than punching through everything already drawn.
    val checkPoint = canvas.saveLayer(null, null)

    // Outside overlay
    drawRect(Color(0x77000000))

    // Inside `rect` the overlay is taken away again
    drawRect(Color.Black, topLeft = rect.topLeft, size = rect.size, blendMode = BlendMode.DstOut)
    // Composites the dimmed layer back; the grid drawn after this sits above the overlay and stays
    // fully opaque.
    canvas.restoreToCount(checkPoint)

    // Splits the rect on a 3x3 matrix like this:
    // |-----------|-----------|-----------|
    // |           |           |           |
    // |-----------|-----------|-----------|
    // |           |           |           |
    // |-----------|-----------|-----------|
    // |           |           |           |
    // |-----------|-----------|-----------|
    val gridColor = Color.White
    // Example: a rect 300 wide starting at left 50 gives cells of 100, so vertical lines fall at x
    // 150 and 250.
    val cellWidth = (rect.right - rect.left) / 3
    val cellHeight = (rect.bottom - rect.top) / 3

    // Draws the outline of the rect
    drawRect(
        color = gridColor,
        topLeft = rect.topLeft,
        size = rect.size,
        style = Stroke(width = 2.dp.toPx())
    )

    // Draws the horizontal lines (split the rect into 3 rows)
    for (i in 1..2) {
        // cellHeight is relative to the rect, so rect.top shifts each line into canvas
        // coordinates.
        val y = i * cellHeight + rect.top
        drawLine(
            color = gridColor,
            start = Offset(rect.left, y),
            end = Offset(rect.right, y),
            strokeWidth = 0.7.dp.toPx()
        )
    }

    // Draws the vertical lines (split the rect into 3 columns)
    for (i in 1..2) {
        val x = i * cellWidth + rect.left
        drawLine(
            color = gridColor,
            start = Offset(x, rect.top),
            end = Offset(x, rect.bottom),
            strokeWidth = 0.7.dp.toPx()
        )
    }
}
