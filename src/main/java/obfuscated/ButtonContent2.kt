/*
 * Composable outlined-style button that works out the label text style, the label colour and the
 * border stroke for the current enabled state. It then passes them, with a fixed height and
 * padding, to ButtonImpl. The default border takes the outline colour, a disabled colour faded to
 * the token opacity, and the outline width.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun ButtonContent2(
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: (@Composable () -> Unit)? = null,
    shape: Shape = ButtonContentDefaults.shape(),
    colors: ColorSet = ButtonContentDefaults.colors(),
    elevation: ShapeStrokeWeight? = ButtonContentDefaults.elevation(),
    border: ColorStateSpec? = ColorStateSpec(
        colorOf(ButtonContentTokens.OutlineColor),
        colorOf(ButtonContentTokens.DisabledOutlineColor).copy(alpha = ButtonContentTokens.DisabledOutlineOpacity),
        ButtonContentTokens.OutlineWidth
    ),
    interactionSource: InteractionSource = remember { createInteractionSource() }
) {
    val labelTextStyle = textStyleOf(ButtonContentTokens.LabelFont)
    val labelColor = colors.labelColor(enabled)
    // A null border gives no stroke; otherwise the stroke is picked for the enabled flag.
    val borderStroke = border?.borderStroke(enabled)?.value
    // Arguments are positional, so their order must match ButtonImpl's parameters; the null sits
    // between icon and shape.
    ButtonImpl(
        modifier,
        onClick,
        enabled,
        label,
        labelTextStyle,
        labelColor,
        icon,
        null,
        shape,
        colors,
        elevation,
        borderStroke,
        ButtonContentDefaults.Height,
        ButtonContentPadding,
        interactionSource
    )
}
