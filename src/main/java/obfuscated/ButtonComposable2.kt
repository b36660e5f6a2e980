/*
 * Draws a chip-shaped button by handing its arguments to BaseChip, adding the label text style
 * from ChipTokens, a label color picked by colors for the enabled state, the ButtonDefaults height
 * and chipPadding.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ButtonComposable2(
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    shape: Shape = ButtonDefaults.shape,
    colors: ColorSet = ButtonDefaults.colors(),
    elevation: ElevationSet = ButtonDefaults.elevation(),
    border: BorderStroke? = ButtonDefaults.border(enabled),
    interactionSource: InteractionSource? = null,
) {
    // Arguments are passed by position, so reordering them here changes which BaseChip parameter
    // each one fills.
    BaseChip(
        modifier,
        onClick,
        enabled,
        label,
        ChipTokens.labelTextFont.value,
        colors.labelColor(enabled),
        leadingIcon,
        trailingIcon,
        shape,
        colors,
        elevation,
        border,
        ButtonDefaults.height,
        chipPadding,
        interactionSource,
    )
}
