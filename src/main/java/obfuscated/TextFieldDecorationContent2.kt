/*
 * A three-argument composable lambda that receives the inner text field and lays out a full
 * decorated field around it. It captures every decoration input at construction and passes them,
 * together with the plain text of value, to TextFieldDecorations.TextFieldImpl. It also passes a
 * remembered OutlinedFieldContent built from enabled, isError, interactionSource, colors and shape
 * as the container.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class TextFieldDecorationContent2 : Lambda<Unit>, Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    private val colors: FieldColors
    private val enabled: kotlin.Boolean
    private val interactionSource: InteractionTracker?
    private val isError: kotlin.Boolean
    private val label: Function2<Composer, Int, Unit>?
    private val leadingIcon: Function2<Composer, Int, Unit>?
    private val placeholder: Function2<Composer, Int, Unit>?
    private val prefix: Function2<Composer, Int, Unit>?
    private val shape: OutlineShape
    private val singleLine: kotlin.Boolean
    private val suffix: Function2<Composer, Int, Unit>?
    private val supportingText: Function2<Composer, Int, Unit>?
    private val trailingIcon: Function2<Composer, Int, Unit>?
    private val value: TextInputValue
    private val visualTransformation: RequestConverter

    /**
     * Fields are assigned in a different order from the parameters, but each field receives its
     * matching parameter and none is reassigned later.
     */
    public constructor(
        label: Function2<Composer, Int, Unit>?, placeholder: Function2<Composer, Int, Unit>?,
        leadingIcon: Function2<Composer, Int, Unit>?, trailingIcon: Function2<Composer, Int, Unit>?,
        prefix: Function2<Composer, Int, Unit>?, suffix: Function2<Composer, Int, Unit>?,
        supportingText: Function2<Composer, Int, Unit>?, interactionSource: InteractionTracker?,
        shape: OutlineShape, colors: FieldColors, value: TextInputValue,
        visualTransformation: RequestConverter, enabled: kotlin.Boolean, singleLine: kotlin.Boolean,
        isError: kotlin.Boolean
    ) : super(3) {
        this.value = value;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.colors = colors;
        this.shape = shape;
    }

    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var flags = changed
        // Fills the innerTextField slot in bits 1 and 2 only when the caller left it empty. It
        // uses 4 when composer.n returns true for the lambda and 2 otherwise.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.n(innerTextField)) 4 else 2)
        }
        // 0x13 keeps bits 0, 1 and 4, and 18 means bits 1 and 4 are set with bit 0 clear. Only in
        // that case, and when composer.u() returns true, is composer.y() called instead of
        // drawing.
        if ((flags and 0x13) == 18 && composer.u()) {
            composer.y()
        } else {
            // Only the text of the annotated string is passed, so styling in value does not reach
            // TextFieldImpl. A null goes between colors and the remembered container.
            TextFieldDecorations.TextFieldImpl(
                this.value.annotatedString.text, innerTextField, this.enabled, this.singleLine, this.visualTransformation,
                this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon,
                this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.colors, null,
                ComposableLambdas.rememberLambda(
                    255570733, composer,
                    OutlinedFieldContent(this.enabled, this.isError, this.interactionSource, this.colors, this.shape)
                ),
                composer, (flags shl 3) and 0x70, 14155776, 32768
            )
        }
    }
}
