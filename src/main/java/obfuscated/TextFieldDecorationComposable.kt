/*
 * Wraps PlainTextField with label spacing, error semantics, minimum size, an error-aware cursor
 * and a decoration box. All state, callbacks and input options pass straight through. The
 * composable slots for label, placeholder, icons, prefix, suffix and supporting text reach only
 * TextFieldDecorationBox. TextFieldDecorationBox receives the inner text field to lay out with
 * them.
 */
package obfuscated

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R

@Composable
internal fun TextFieldDecorationComposable(
    modifier: Modifier,
    label: (@Composable () -> Unit)?,
    density: ScreenDensity,
    isError: Boolean,
    colors: TextFieldColors,
    value: FieldValue,
    onValueChange: (FieldValue) -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    mergedTextStyle: FieldTextStyle,
    keyboardOptions: FieldKeyboardOptions,
    keyboardActions: FieldKeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    visualTransformation: FieldVisualTransformation,
    interactionSource: FieldInteractionSource,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    prefix: (@Composable () -> Unit)?,
    suffix: (@Composable () -> Unit)?,
    supportingText: (@Composable () -> Unit)?,
    shape: FieldShape
) {
    // The modifier chain adds label spacing first, then error semantics with a localized default
    // message, then FieldDefaults minimum width and height. The cursor uses errorCursorColor
    // whenever isError is true.
    PlainTextField(
        value,
        onValueChange,
        modifier
            .then(
                // Leaves room above the field for the label
                if (label != null) {
                    // The top padding is labelTopPadding converted to dp through density.
                    Modifier.semantics(true) {}.padding(top = density.toDp(labelTopPadding))
                } else {
                    // Without a label nothing is added, so the field sits flush with the caller's
                    // modifier.
                    Modifier
                }
            )
            .defaultErrorSemantics(isError, localizedString(R.string.default_error_message))
            .defaultMinSize(minWidth = FieldDefaults.minWidth, minHeight = FieldDefaults.minHeight),
        enabled,
        readOnly,
        mergedTextStyle,
        keyboardOptions,
        keyboardActions,
        singleLine,
        maxLines,
        minLines,
        visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColorBrush(if (isError) colors.errorCursorColor else colors.cursorColor),
        decorationBox = { innerTextField ->
            TextFieldDecorationBox(
                label,
                placeholder,
                leadingIcon,
                trailingIcon,
                prefix,
                suffix,
                supportingText,
                interactionSource,
                shape,
                colors,
                value,
                visualTransformation,
                enabled,
                singleLine,
                isError,
                innerTextField
            )
        }
    )
}
