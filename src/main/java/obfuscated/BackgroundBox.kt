/*
 * Draws a box with no content, at a given size, filled with one color and clipped to rounded
 * corners. Width, height and corner radius default to the app theme's spacing values.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp

@Composable
fun BackgroundBox(
    color: Color,
    modifier: Modifier = Modifier,
    width: Dp = AppTheme.spacing.horizontal,
    height: Dp = AppTheme.spacing.vertical,
    radius: Dp = AppTheme.spacing.radius
) {
    // Clip comes before background, so the rectangular fill is cut to the rounded shape.
    Box(modifier = modifier
        .size(width, height)
        .clip(RoundedCornerShape(radius))
        .background(color, RectangleShape)
    )
}
