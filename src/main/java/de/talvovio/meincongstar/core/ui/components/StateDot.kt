/*
 * Draws a circle of the given color and radius (4 dp by default) on a Compose Canvas, either solid
 * or as an outline.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private val strokeWidth = 1.5f
private val defaultRadius = 4f

@Composable
internal fun StateDot(
    modifier: Modifier = Modifier, color: Color, radius: Dp = defaultRadius.dp,
    filled: Boolean = true
) {
    Canvas(modifier) {
        // The radius and stroke width are dp values turned into pixels for the current density;
        // when filled is false, the outline is 1.5 dp wide.
        drawCircle(
            color = color,
            radius = radius.toPx(),
            style = if (filled) Fill else Stroke(strokeWidth.dp.toPx())
        )
    }
}
