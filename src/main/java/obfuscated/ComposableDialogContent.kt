package obfuscated

import androidx.compose.runtime.Composer

/**
 * Composable content that shows a [StatefulDialog] for [state].
 */
internal class ComposableDialogContent(
    /** The dialog's UI state. */
    val state: DialogUiState,
    /** Callback passed on to the dialog. */
    val onDismissRequest: Function1<Any?, Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Skips only when the argument flags report unchanged and the composer says skipping is
        // allowed.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            // The numeric key must stay stable so remember returns the same lambda across
            // recompositions.
            StatefulDialog.Show(state.state, false, onDismissRequest, null, ComposableLambdas.remember(-1069476357, composer, DialogBodyContent(state, onDismissRequest)), composer, 24576, 10)
        }
    }
}
