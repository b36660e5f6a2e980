/*
 * Stores every argument of a TextFieldDecorator.render call and replays it when invoked with a
 * composer, so the same decoration can be drawn again later. Slots, colours, padding and the
 * interaction source pass through as stored. Only the composer and the two changed-flag words are
 * prepared per call.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

internal class TextFieldDecoratorLambda(
    private val receiver: TextFieldDecorator,
    private val value: String,
    private val innerTextField: (Composer, Int) -> Unit,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val visualTransformation: RequestConverter,
    private val interactionSource: InteractionSource,
    private val isError: Boolean,
    private val label: (Composer, Int) -> Unit,
    private val placeholder: (Composer, Int) -> Unit,
    private val leadingIcon: (Composer, Int) -> Unit,
    private val trailingIcon: (Composer, Int) -> Unit,
    private val prefix: (Composer, Int) -> Unit,
    private val suffix: (Composer, Int) -> Unit,
    private val supportingText: (Composer, Int) -> Unit,
    private val shape: AnimationFactory,
    private val colors: TextFieldColors,
    private val contentPadding: TextFieldPadding,
    private val container: (Composer, Int) -> Unit,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val defaultMask: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is not read; the flags captured at construction are used instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The first flag word has its lowest bit set before updateChangedFlags. The second is
        // passed to updateChangedFlags as stored, and defaultMask goes through untouched, so
        // render sees the original defaults mask.
        receiver.render(
            value,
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
            contentPadding,
            container,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags1),
            defaultMask,
        )
    }
}
