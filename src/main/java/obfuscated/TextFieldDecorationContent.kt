/*
 * A composable that passes the value, every decoration slot, the state flags, colors, padding and
 * container straight to ScaffoldWrapper.DecorationLayout, in the order it received them.
 */
package obfuscated

import androidx.compose.runtime.Composable

/**
 * Null slots are passed on as null, and this function adds no defaults, state or layout of its
 * own.
 */
@Composable
internal fun TextFieldDecorationContent(
    type: ButtonStyle,
    value: String,
    innerTextField: @Composable (() -> Unit),
    visualTransformation: RequestConverter,
    label: @Composable (() -> Unit)?,
    placeholder: @Composable (() -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    prefix: @Composable (() -> Unit)?,
    suffix: @Composable (() -> Unit)?,
    supportingText: @Composable (() -> Unit)?,
    singleLine: Boolean,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionTracker,
    contentPadding: PaddingValues2,
    colors: FieldColors,
    container: @Composable () -> Unit,
): Unit = ScaffoldWrapper.DecorationLayout(type, value, innerTextField, visualTransformation, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, singleLine, enabled, isError, interactionSource, contentPadding, colors, container)
