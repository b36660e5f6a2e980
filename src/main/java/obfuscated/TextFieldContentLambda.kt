/*
 * Decoration lambda for a text field. It receives the inner text field composable and passes it to
 * TextFieldLayout.decorate, together with the current text from viewState and the captured label,
 * placeholder, supporting text, flags, colors, interaction source and style.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class TextFieldContentLambda(@JvmField val viewState: TextFieldViewState,
                                      @JvmField val labelText: String,
                                      @JvmField val placeholderText: String,
                                      @JvmField val supportingText: String,
                                      @JvmField val isEnabled: Boolean,
                                      @JvmField val colors: ComposeLayout,
                                      @JvmField val interactionSource: TextFieldInteraction,
                                      @JvmField val isError: Boolean,
                                      @JvmField val textStyle: TextFieldTextStyle) : Function3<(Composer, Int) -> Unit, Composer, Int, Unit> {
    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        var dirty = changed
        // Only when the caller left bits 0x0e clear does this add 0x04 or 0x02, depending on
        // whether n(innerTextField) returned true.
        if ((dirty and 0x0e) == 0) dirty = dirty or (if (composer.n(innerTextField)) 0x04 else 0x02)
        // Example: changed 0x10 with n returning false gives dirty 0x12, so u() is consulted.
        // changed 0 gives 0x02, so decorate runs without consulting u().
        if ((dirty and 0x5b) == 0x12 && composer.u()) {
            composer.y()
        } else {
            val text = viewState.content.text
            // Forwards only dirty's 0x0e bits plus the constant 0x6000000. Example: dirty 0x14
            // gives 0x6000004.
            TextFieldLayout.decorate(innerTextField, text, labelText, placeholderText, supportingText, isEnabled, colors, interactionSource, isError, textStyle, composer, (dirty and 0x0e) or 0x6000000)
        }
    }

}
