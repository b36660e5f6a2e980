/*
 * Renders a button by resolving one color from the label text style role and passing it to
 * ButtonCore in a single call. The call also carries every parameter, the color that colors picks
 * for the enabled state, and a fixed border width and content padding.
 */
package obfuscated

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
internal fun ButtonContentLambda3(
    onClick: Function0<Unit>,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    shape: Shape = ButtonTokens.shape,
    colors: ColorSet = ButtonTokens.colors(),
    elevation: ButtonElevation = ButtonTokens.elevation(),
    border: BorderStroke? = null,
    interactionSource: InteractionSource? = null,
) {
    // Looked up again on every recomposition and handed to ButtonCore straight after the label.
    val fillWidth =
        ColorRoles.getColor(
            ComponentTokens.LabelTextStyle,
        )

    // Arguments are positional, so their order must match ButtonCore. Toggling enabled changes the
    // color that pickColor returns, so ButtonCore gets a different color.
    ButtonCore(
        modifier,
        onClick,
        enabled,
        label,
        fillWidth,
        colors.pickColor(enabled),
        leadingIcon,
        trailingIcon,
        shape,
        colors,
        elevation,
        border,
        ButtonTokens.borderWidth,
        ButtonCoreContentPadding,
        interactionSource,
    )
}
