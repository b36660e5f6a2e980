/*
 * Draws one circle on a Compose Canvas, centred in the area the modifier gives it, either solid or
 * as an outline of fixed width.
 */
package de.talvovio.meincongstar.shared.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private val defaultRadius = 4.dp
/**
 * Outline thickness for the unfilled style; the stroke is centred on the radius, so half of it
 * lies outside the circle.
 */
private val strokeWidth = 1.5.dp

@Composable
fun StateDot(
    modifier: Modifier = Modifier,
    color: Color,
    radius: Dp = defaultRadius,
    filled: Boolean = true
) {
    Canvas(
        modifier = modifier,
        onDraw = {
            drawCircle(
                color = color,
                radius = radius.toPx(),
                style = if (filled) {
                    Fill
                } else {
                    Stroke(strokeWidth.toPx())
                }
            )
        }
    )
}
