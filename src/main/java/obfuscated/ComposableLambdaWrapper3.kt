/*
 * Composes a confirmation dialog by passing SwitchSupplier(4) and a remembered content lambda to
 * DialogHost.show.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ComposableLambdaWrapper3(
    val title: String,
    val message: String,
    val onConfirm: SwitchFunction,
    val confirmText: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 11 != 2 || !composer.u()) {
            val supplier = SwitchSupplier(4)
            // The remembered lambda wraps ConfirmDialogContent, which carries all four constructor
            // values: title, message, onConfirm and confirmText.
            val lambda = ComposableLambdas.remember(2012685101, composer, ConfirmDialogContent(title, message, onConfirm, confirmText))
            DialogHost.show(supplier, null, lambda, composer, 390, 2)
        } else {
            composer.y()
        }
    }
}
