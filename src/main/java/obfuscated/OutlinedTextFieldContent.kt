/*
 * Draws the field container by passing the enabled, error, interaction and color settings, the
 * shape (defaultShape() unless given) and the style's focused and unfocused border widths to
 * drawContainer.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
private fun OutlinedFieldStyle.OutlinedTextFieldContent(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: FieldInteractionSource,
    colors: FieldColors,
    shape: Shape = defaultShape()
) {
    drawContainer(enabled, isError, interactionSource, Modifier, colors, shape, focusedBorderWidth, unfocusedBorderWidth)
}
