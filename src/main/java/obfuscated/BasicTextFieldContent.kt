/*
 * Renders a text field as a composable lambda. When nothing changed it skips; otherwise it builds
 * the modifier, picks a brush colour and a remembered decoration, and hands them to
 * TextFieldCore.basicTextField. The modifier first gets error semantics carrying a localized
 * default message, then a default minimum size. The decoration receives the value, every slot
 * lambda, the shape, colours and transformation, and the enabled, single-line and error flags.
 */
package obfuscated

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R
import kotlin.jvm.internal.Lambda

@AnnotationD
private class BasicTextFieldContent(
    private val modifier: Modifier,
    private val isError: Boolean,
    private val colors: TextFieldColors,
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val mergedTextStyle: StyleDefaults,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: Modifiers,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val visualTransformation: MutablePlaceholderConfig,
    private val interactionSource: PasswordStrength,
    private val label: (Composer, Int) -> Unit,
    private val placeholder: (Composer, Int) -> Unit,
    private val leadingIcon: (Composer, Int) -> Unit,
    private val trailingIcon: (Composer, Int) -> Unit,
    private val prefix: (Composer, Int) -> Unit,
    private val suffix: (Composer, Int) -> Unit,
    private val supportingText: (Composer, Int) -> Unit,
    private val shape: Shape,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 2 when Compose reports no changed parameters. While
        // the composer is skipping, the earlier output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The default error message string resource is resolved in this composition and passed
            // along with isError.
            val errorAwareModifier = TextFieldSemantics.defaultErrorSemantics(
                modifier,
                isError,
                StringResources.stringResource(R.string.default_error_message, composer)
            )
            // The size floor comes from TextFieldDimensions and is chained after the error
            // semantics.
            val paddedModifier = errorAwareModifier.defaultMinSize(
                TextFieldDimensions.minWidth,
                TextFieldDimensions.minHeight
            )
            // Picks errorCursorColor when isError is true and cursorColor otherwise. The colour is
            // then wrapped in a solid brush for basicTextField.
            val borderColor =
                if (isError) colors.errorCursorColor else colors.cursorColor
            val containerBrush = SolidColor(borderColor)
            // Wraps a TextFieldDecoration built from the current arguments under a fixed integer
            // key and passes it to basicTextField as the inner text field.
            val innerTextField = ComposableLambdas.rememberLambda(
                -288211827,
                composer,
                TextFieldDecoration(
                    value,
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
                    visualTransformation,
                    enabled,
                    singleLine,
                    isError,
                )
            )
            TextFieldCore.basicTextField(
                value, onValueChange, paddedModifier, enabled, readOnly, mergedTextStyle, keyboardOptions,
                keyboardActions, singleLine, maxLines, minLines, visualTransformation, null, interactionSource,
                containerBrush, innerTextField, composer, 0, 196608, 4096
            )
        }
    }
}
