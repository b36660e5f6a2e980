/*
 * Holds every argument of a ValueTextField call and replays all 23 of them when invoked as a
 * composable. The wrapper adds no state of its own, and each invocation uses the values fixed at
 * construction. If ValueTextField's parameters change, both the constructor and the call must be
 * updated together.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The seven nullable lambda slots, from label to supportingText, are forwarded exactly as given,
 * null included.
 */
private class TextFieldComposableWrapper(
    private val value: FieldValue,
    private val onValueChange: (FieldValue) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textStyle: TextAppearance,
    private val label: (@Composable () -> Unit)?,
    private val placeholder: (@Composable () -> Unit)?,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val prefix: (@Composable () -> Unit)?,
    private val suffix: (@Composable () -> Unit)?,
    private val supportingText: (@Composable () -> Unit)?,
    private val isError: Boolean,
    private val visualTransformation: RequestConverter,
    private val keyboardOptions: KeyboardConfig,
    private val keyboardActions: CallbackHolder,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val interactionSource: InteractionTracker,
    private val shape: AnimationFactory,
    private val colors: InputFieldColors
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must match ValueTextField's parameters.
        // Swapping enabled and readOnly, or maxLines and minLines, would still compile but would
        // change behavior.
        ValueTextField(
            value,
            onValueChange,
            modifier,
            enabled,
            readOnly,
            textStyle,
            label,
            placeholder,
            leadingIcon,
            trailingIcon,
            prefix,
            suffix,
            supportingText,
            isError,
            visualTransformation,
            keyboardOptions,
            keyboardActions,
            singleLine,
            maxLines,
            minLines,
            interactionSource,
            shape,
            colors
        )
    }
}
