package obfuscated

import androidx.compose.foundation.g
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.o0
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A full-width horizontal divider with a given [height] and [color].
 *
 * @param modifier The [Modifier] to be applied to the space.
 * @param height The height of the space itself.
 * @param color The color for the divider.
 */
@Composable
internal fun SpacerDefaults.ColoredSpacer(
    modifier: Modifier = Modifier.T2,
    height: Dp = SpacerTokens.height,
    color: Color = ColorTokens.resolve(AppTheme.colors, SpacerTokens.color)
) {
    // Fills the full width at the given height and paints a rectangle in the color.
    j.a(g.b(o0.e(o0.d(modifier, 1f), height), color, BasicShapes.rectangle))
}
