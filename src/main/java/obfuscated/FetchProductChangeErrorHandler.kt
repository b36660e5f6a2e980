/*
 * After a failed product-change start, passes the throwable with a message to oD8.a.p. It then
 * shows an error dialog whose buttons send retry or cancel events.
 */
package obfuscated

import de.talvovio.meincongstar.R

private suspend fun ProductChangeStarterViewModel.fetchProductChangeErrorHandler(e: Throwable) {
    oD8.a.p(e, "Error while starting product change")
    selectedContractState.value = DialogState.Shown(
        titleRes = R.string.error_dialog_message,
        positiveButton = (DialogButton(onClick = ScreenEvent.OnLoadRetryClick)),
        negativeButton = (DialogButton(onClick = ScreenEvent.OnLoadCancelClick)),
    )
}
