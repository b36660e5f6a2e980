/*
 * Turns a failure from the bills download or share flow into feedback for the user. An
 * OpenOrShareFileException is tracked and sent once as an error toast through the view model's
 * event channel. Any other throwable is logged and tracked, and downloadState becomes a dialog
 * offering retry or cancel. handle is suspend, so it must be called from a coroutine.
 */
package obfuscated

import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R

internal class BillsShareErrorHandler(private val viewModel: BillsViewModel) {
    suspend fun handle(e: Throwable) {
        if (e is OpenOrShareFileException) {
            viewModel.trackDownloadResult("Keine App zum Teilen gefunden")
            sendEvent(
                viewModel.eventChannel,
                viewModel.viewModelScope,
                BillsViewModel.SideEffect.ShowErrorToast(
                    FileExtensions.of(".zip"),
                    R.string.error_no_suitable_application_for_sharing_available
                )
            )
        } else {
            AppLogger.logError(e, "Error while downloading bills")
            viewModel.trackDownloadResult("Generischer Fehler")
            viewModel.downloadState.value = PasswordState.DialogState(
                title = R.string.error_dialog_header,
                message = R.string.error_dialog_message,
                positiveButton = DialogButton(R.string.dialog_retry, DialogActions.Retry),
                negativeButton = DialogButton(R.string.dialog_negative, DialogActions.Cancel)
            )
        }
    }
}
