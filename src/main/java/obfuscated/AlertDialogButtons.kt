/*
 * Emits an alert dialog's optional dismiss button and then its required confirm button, handing
 * each the same composer and 0 flags. When the low two flag bits equal 2 and composer.u() is true,
 * neither button is emitted.
 */
package obfuscated

import androidx.compose.runtime.Composer

private class AlertDialogButtons(dismissButton: oi3<Composer, Int, S19>?, confirmButton: oi3<Composer, Int, S19>) :
    nd4<S19>(2), oi3<Composer, Int, S19> {
    private val dismissButton: oi3<Composer, Int, S19>?
    private val confirmButton: oi3<Composer, Int, S19>
    override fun invoke(composer: Composer, `$composer`: Int): S19 {
        if ((`$composer` and 3) == 2 && composer.u()) {
            composer.y()
        } else {
            val dismiss = dismissButton
            composer.O(-779485335)
            // A null dismissButton emits nothing, so only the confirm button appears.
            if (dismiss != null) {
                dismiss.invoke(composer, 0)
            }
            composer.G()
            confirmButton.invoke(composer, 0)
        }
        return S19.a
    }

    init {
        this.dismissButton = dismissButton
        this.confirmButton = confirmButton
    }
}
