/*
 * A composable lambda that shows PaymentInfo for the state's payment info inside a box that fills
 * the space and centres its content. The click handler is built from the captured content callback
 * and kept in the composer. When the flags report no change and the composer allows skipping, the
 * whole body is skipped.
 */
package obfuscated

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@GeneratedMarker
internal class FillBoxContent(
    val state: SettingsState,
    val content: Function1<*, *>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val fill: FillElement = androidx.compose.foundation.layout.o0.c
            Modifier.W(fill)
            val fillBox = androidx.compose.foundation.layout.g0.f(fill, AlignmentValues.Presets.center)

            val type = state.paymentInfo
            // Remembers the click handler for the current callback.
            composer.O(-535122514)
            val content = this.content
            val contentChanged = composer.N(content)
            var handler = composer.h()
            // A new ChangePaymentClickHandler is created and stored only when content has changed
            // or the slot is still empty; otherwise the cached handler is reused.
            if (contentChanged || handler === Composer.a.b) {
                handler = ChangePaymentClickHandler(0, content)
                composer.H(handler)
            }
            composer.G()

            PaymentInfoKt.PaymentInfo(type, handler as Function1<*, *>, fillBox, composer, 0)
        }
    }
}
