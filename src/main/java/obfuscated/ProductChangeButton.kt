/*
 * Composes the product change button. It loads the title from a string resource, places the icon
 * after the text, and hands AppButtons.button a fixed descriptive string along with a remembered
 * click handler. The handler wraps onClick in IndexedCallbackLambda with index 10.
 */
package obfuscated

import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment

import androidx.compose.runtime.Composer
import de.talvovio.meincongstar.R

/** Content of the product change button shown with the communication settings. */
internal class `ProductChangeButton`(
    val onClick: (Unit) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changes: Int) {
        // If the masked change flags equal 2 and the composer allows skipping, the body is skipped
        // and the previous output is kept.
        if ((changes and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = H58.a(R.string.communication_settings_product_change_btn, composer)
            val iconConfig = ButtonIconConfig(iconPosition = ButtonIconAlignment.AFTER_TEXT)
            composer.startReplaceGroup(-359140308)
            val onClick = this.onClick
            val onClickChanged = composer.changed(onClick)
            var clickHandler = composer.rememberedValue()
            // A new handler is made only when onClick differs from the last one compared, or on
            // first composition. Otherwise the stored instance is reused, so the button sees a
            // stable lambda.
            if (onClickChanged || clickHandler === Composer.Empty) {
                clickHandler = IndexedCallbackLambda(10, onClick)
                composer.updateRememberedValue(clickHandler)
            }
            composer.endReplaceGroup()
            AppButtons.button(
                null,
                "product change order status communication settings button",
                title,
                false,
                iconConfig,
                null,
                false,
                clickHandler as () -> Unit,
                composer,
                48,
                105,
            )
        }
    }
}
