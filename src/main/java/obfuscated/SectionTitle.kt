/*
 * Wraps caller-supplied composable content in a Material Surface, with defaults for shape, colors
 * and thickness taken from AppTheme except the fixed background color.
 */
package obfuscated

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import de.talvovio.meincongstar.core.ui.AppTheme

@Composable
fun SectionTitle(
    modifier: Modifier,
    shape: Shape = AppTheme.defaultCardRadius.let {
        // The default shape rounds every corner by the theme's card radius.
        RoundedCornerShape(it)
    },
    backgroundColor: Color = Color(0xFF2D2D2D),
    borderColor: Color = AppTheme.cardElevation,
    separatorLineColor: Color = AppTheme.accentColor,
    lineThickness: Dp = AppTheme.dividerThickness,
    content: @Composable () -> Unit
) {
    // Surface receives borderColor as its content color and lineThickness as its elevation, and is
    // drawn with no border.
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        contentColor = borderColor,
        border = null,
        elevation = lineThickness,
        content = content
    )
}
