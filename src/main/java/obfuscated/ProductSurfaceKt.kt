/*
 * Wraps the Material Surface in a composable that supplies default values and forwards its
 * arguments unchanged, in order.
 */
package obfuscated

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The content color defaults to contentColorFor the chosen color. The border is null by default,
 * and borderWidth defaults to 1.dp.
 */
@Composable
fun LocalLicenseCache(
    modifier: Modifier,
    shape: Shape = MaterialTheme.shapes.b,
    color: Color = MaterialTheme.colors.i(),
    contentColor: Color = contentColorFor(color),
    border: BorderStroke? = null,
    borderWidth: Dp = 1.dp,
    content: @Composable () -> Unit,
) {
    Surface(modifier, shape, color, contentColor, border, borderWidth, content)
}
