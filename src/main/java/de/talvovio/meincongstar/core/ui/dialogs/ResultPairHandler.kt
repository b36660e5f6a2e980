package de.talvovio.meincongstar.core.ui.dialogs

/**
 * Forwards each flag-and-message Pair it receives, unchanged, to the observer's onResult method.
 */
internal class ResultPairHandler(
    private val observer: TalvovioProgressDialog.Companion.ProgressDialogObserver
) : (Pair<Boolean, CharSequence>) -> Unit {
    override fun invoke(pair: Pair<Boolean, CharSequence>) {
        observer.onResult(pair)
    }
}
