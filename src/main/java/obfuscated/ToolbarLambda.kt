/*
 * Holds every text field setting. When F returns true, it builds a remembered TextFieldInnerLambda
 * from those settings and hands it to the decorator from TextFieldDecorators; otherwise it calls
 * y().
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ToolbarLambda(
    @JvmField val state: InputState,
    @JvmField val onChange: InputChangeHandler,
    @JvmField val textStyle: TextStyleSpec,
    @JvmField val enabled: Boolean,
    @JvmField val readOnly: Boolean,
    @JvmField val inputFilter: InputFilter,
    @JvmField val keyboardConfig: KeyboardConfig,
    @JvmField val keyboardActions: KeyboardActionHandler,
    @JvmField val singleLine: Boolean,
    @JvmField val lineLimits: LineLimits,
    @JvmField val interactionTracker: InteractionTracker,
    @JvmField val outputTransformation: OutputTransformation,
    @JvmField val cursorBrush: CursorBrush,
    @JvmField val isError: Boolean,
    @JvmField val scrollState: ScrollStateHolder
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Same low-two-bit test on changed as the other content lambdas. Example: changed 2 gives
        // F(0, false).
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            val decorator = TextFieldDecorators.decorator
            val content = ComposableLambdas.rememberLambda(
                1969169726, composer,
                TextFieldInnerLambda(
                    state, onChange, textStyle, enabled, readOnly, inputFilter, keyboardConfig, keyboardActions,
                    singleLine, lineLimits, interactionTracker, outputTransformation, cursorBrush, isError, scrollState
                )
            )
            (decorator as TextFieldDecorators.Decoration).decorate(content, composer, 6)
        } else {
            composer.y()
        }
    }
}
