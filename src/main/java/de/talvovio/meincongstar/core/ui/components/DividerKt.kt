package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A composable function that draws a horizontal divider line.
 *
 * @param modifier The composable modifier for the divider.
 * @param height The height of the divider.
 * @param color The color of the divider.
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    height: Dp = 1.dp,
    color: Color = Color.LightGray
) {
    // The caller's modifier comes first, so its padding and constraints apply outside the line.
    // The line then fills the remaining width at the given height.
    Box(
        modifier = modifier
            .height(height)
            .fillMaxWidth()
            .background(color = color, shape = RectangleShape)
    )
}
