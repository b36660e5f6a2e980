/*
 * Lazy list item that draws a continue button from a string resource; its click runs a remembered
 * CallbackAction wrapping onContinue.
 */
package obfuscated

import androidx.compose.runtime.Composer
import de.talvovio.meincongstar.R

@AnnotationD
internal class DirectDebitContinueButtonItem(
    private val onContinue: Function1<*, *>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // When the masked flags equal 16 and the composer is skipping, nothing is redrawn;
        // otherwise the handler is resolved and the button is drawn.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-567469086)
            // The click handler is remembered and only rebuilt when the callback changes
            val callbackChanged = composer.changed(onContinue)
            var onClick = composer.rememberedValue()
            if (callbackChanged || onClick === Composer.Empty) {
                onClick = CallbackAction(7, onContinue)
                composer.updateRememberedValue(onClick)
            }
            // The replace group is closed before the button call, so the button's slots sit
            // outside it.
            composer.endReplaceGroup()
            FairThemeButtons.stringResourceButton(
                R.string.btn_continue,
                "top up direct debit continue button",
                null,
                null,
                null,
                null,
                null,
                0,
                false,
                onClick as Function0<*>,
                composer,
                48,
                0,
                1020
            )
        }
    }
}
