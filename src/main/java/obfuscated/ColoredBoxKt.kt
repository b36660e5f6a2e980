/*
 * Draws a full-width horizontal rule of the given thickness and color, defaulting to 1 dp and the
 * app's divider color.
 */
package obfuscated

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

@Composable
fun ColoredBox(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = AppDimens.colors.divider
) {
    // Caller modifiers come first, so they apply outside the fixed height and full width set here.
    Box(
        modifier
            .height(thickness)
            .fillMaxWidth()
            .background(color, RectangleShape)
    )
}
