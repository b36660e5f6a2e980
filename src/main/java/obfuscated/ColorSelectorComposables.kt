/*
 * Draws a rounded surface with a border and elevation, and lays its content out in a padded row.
 * Every visual value defaults to ColorSelectorDefaults, except the content color, which defaults
 * to DefaultContentColor. Callers can override any of them by parameter.
 */
package obfuscated

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import de.talvovio.meincongstar.core.ui.DefaultContentColor

@Composable
fun ColorSelector(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(ColorSelectorDefaults.dimens.cornerRadius),
    backgroundColor: Color = ColorSelectorDefaults.colors.background,
    contentColor: Color = DefaultContentColor,
    borderWidth: Dp = ColorSelectorDefaults.dimens.borderWidth,
    borderColor: Color = ColorSelectorDefaults.colors.border,
    elevation: Dp = ColorSelectorDefaults.dimens.elevation,
    contentPadding: PaddingValues = PaddingValues(
        start = ColorSelectorDefaults.dimens.paddingStart,
        top = ColorSelectorDefaults.dimens.paddingTop,
        end = ColorSelectorDefaults.dimens.paddingEnd,
        bottom = ColorSelectorDefaults.dimens.paddingBottom,
    ),
    content: @Composable RowScope.() -> Unit
) {
    // A BorderStroke is always built from borderWidth and borderColor, so there is no null-border
    // option here. The remaining arguments pass straight to ProductSurface.
    ProductSurface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
        border = BorderStroke(
            borderWidth,
            borderColor
        ),
        elevation = elevation,
    ) {
        // The padding is applied inside the surface, around the content.
        Row(modifier = Modifier.padding(contentPadding)) {
            // Content runs in RowScope, so children can use Row modifiers such as weight. The
            // modifier parameter styles the surface, not this inner row.
            content()
        }
    }
}
