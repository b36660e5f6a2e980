/*
 * Collects cart layout defaults: zero spacing, padding from CartTokens, a content colour resolved
 * from CartColorTokens, and system bar insets narrowed to some sides.
 */
package obfuscated

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object CartDefaults {
    val spacing = 0.dp

    /**
     * No bottom value is given, so PaddingValues leaves the bottom padding at zero.
     */
    val contentPadding = PaddingValues(
        start = CartTokens.horizontalPadding,
        top = CartTokens.verticalPadding,
        end = CartTokens.horizontalPadding,
    )

    @Composable
    fun contentColor(): Color = colorFor(CartColorTokens.contentColor)

    @Composable
    fun windowInsets(): Insets {
        val insets = systemBarInsets()
        // The side flags are combined with a bitwise or, so horizontal and bottom are both kept
        // and the top side is not.
        return insets.limitTo(InsetSides.horizontal or InsetSides.bottom)
    }
}
