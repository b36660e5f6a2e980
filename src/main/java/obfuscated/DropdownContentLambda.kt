/*
 * Holds a text field's settings and, when invoked with content, renders
 * ActionButtonStyles.OutlinedButton with them, adding no modifier and a border built from the same
 * settings.
 */
package obfuscated

import androidx.compose.runtime.Composable

private class DropdownContentLambda(
    val value: String,
    val enabled: Boolean,
    val converter: RequestConverter,
    val interactionSource: InteractionSource,
    val leadingIcon: @Composable () -> Unit,
    val trailingIcon: @Composable () -> Unit,
    val shape: Shape,
    val colors: TextFieldColors
) {
    @Composable operator fun invoke(content: @Composable () -> Unit) {
        // The border is rebuilt on each invocation from enabled, interactionSource, colors and
        // shape, so it follows the same inputs as the button itself.
        ActionButtonStyles.OutlinedButton(
            value = value,
            content = content,
            enabled = enabled,
            maxLines = converter,
            interactionSource = interactionSource,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            cornerRadius = shape,
            elevation = colors,
            modifier = null,
            border = SwitchContentLambda4(enabled, interactionSource, colors, shape)
        )
    }
}
