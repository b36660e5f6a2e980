/*
 * Supplies the decoration box for a text field. When called with the inner text field, it forwards
 * the stored label, icons, prefix, suffix, supporting text, shape, colours and flags to
 * TextFieldDecorationKt.decoration, taking the text as a plain string from the current value's
 * annotated text. Composition may skip the whole call when nothing changed.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

private class TextFieldDecorationBoxLambda(
    private val label: (@Composable () -> Unit)?,
    private val placeholder: (@Composable () -> Unit)?,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val prefix: (@Composable () -> Unit)?,
    private val suffix: (@Composable () -> Unit)?,
    private val supportingText: (@Composable () -> Unit)?,
    private val interactionSource: InteractionTracker,
    private val shape: ContainerShape,
    private val colors: TextFieldColorScheme,
    private val value: TextFieldValueState,
    private val visualTransformation: VisualTextTransformation,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val isError: Boolean
) : (@Composable () -> Unit, Composer, Int) -> Unit {
    override fun invoke(innerTextField: @Composable () -> Unit, composer: Composer, changed: Int) {
        var flags = changed
        // When the caller passed no change bits for innerTextField, they are filled in from
        // composer.n on that lambda, and the result drives the skip test below.
        if (flags and 6 == 0) {
            flags = flags or if (composer.n(innerTextField)) 4 else 2
        }
        // Skip when nothing changed and the composer allows skipping
        if (flags and 0x13 == 18 && composer.u()) {
            composer.y()
        } else {
            // Only bits taken from flags vary between calls: they are shifted and masked before
            // being passed on. The two null arguments and the last two masks are the same on every
            // call.
            TextFieldDecorationKt.decoration(
                value.annotatedText.text,
                innerTextField,
                enabled,
                singleLine,
                visualTransformation,
                interactionSource,
                isError,
                label,
                placeholder,
                leadingIcon,
                trailingIcon,
                prefix,
                suffix,
                supportingText,
                shape,
                colors,
                null,
                null,
                composer,
                (flags shl 3) and 0x70,
                100663296,
                196608
            )
        }
    }
}
