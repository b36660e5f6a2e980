/*
 * Captures every argument of a clickable button once and replays them unchanged to
 * ButtonComposables.ClickableButton each time the object is invoked during composition.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ClickableButtonContent(
    private val text: @Composable () -> Unit,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val enabled: Boolean,
    private val colors: ClickableButtonColors,
    private val contentPadding: ContentPadding,
    private val interactionSource: DragHandler,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order here must match the parameter order of
        // ClickableButton.
        ButtonComposables.ClickableButton(
            text,
            onClick,
            modifier,
            leadingIcon,
            trailingIcon,
            enabled,
            colors,
            contentPadding,
            interactionSource
        )
    }
}
