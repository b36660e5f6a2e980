/*
 * Turns a PasswordState into what the screen shows: content, an error dialog, a snackbar, an
 * inline error message or the loading slot. showStateContent picks the branch. Dialogs and
 * snackbars are drawn only while the lifecycle owner is resumed, which is tracked through resume
 * and pause events. Each user response is reported by passing the originating state back to
 * onClick.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.R

@GeneratedMarker
object ErrorDialogs {
    @JvmStatic
    @Composable
    fun showErrorDialog(
        dialog: PasswordState.DialogState,
        onClick: (PasswordState) -> Unit
    ) {
        // The message falls back in order: the literal message first, then messageRes, then the
        // generic error text.
        val message: String = dialog.message
            ?: (dialog.messageRes?.let { stringResource(it) }) ?: stringResource(R.string.error_dialog_message)

        val negativeButton: TextButtonContent? = dialog.negativeButton
        // A negative action exists only when a negative button is set. It reports the same dialog
        // state as the confirm button, so onClick cannot tell the two buttons apart by its
        // argument.
        val negativeAction: (() -> Unit)? = negativeButton?.let {
            { onClick(dialog) }
        }
        val header: Int = dialog.headerRes ?: R.string.error_dialog_header
        val positiveButtonStream: Int = dialog.positiveButton.textRes ?: R.string.dialog_retry
        val negativeButtonStream: Int = negativeButton?.textRes ?: R.string.dialog_negative
        // With no negative button, dismissing does nothing and cancelable is false.
        val dismissed: () -> Unit = negativeAction ?: {}
        val cancelable: Boolean = negativeButton?.dismissible ?: false
        ErrorAlertDialog(
            message = message,
            header = header,
            retry = positiveButtonStream,
            negative = negativeButtonStream,
            onConfirm = {
                onClick(dialog)
            },
            confirmEnabled = dialog.positiveButton.dismissible,
            onNegative = negativeAction,
            onDismiss = dismissed,
            dismissable = cancelable
        )
        return
    }

    @JvmStatic
    @Composable
    fun showMessageSnackbar(
        e: PasswordState.MessageState,
        onClick: (PasswordState) -> Unit
    ) {
        MessageSnackbar(
            message = e.message,
            onDismiss = {
                onClick(e)
            }
        )
        return
    }

    @JvmStatic
    @Composable
    fun showStateContent(
        state: PasswordState,
        enabled: Boolean = true,
        onClick: (PasswordState) -> Unit,
        loadingContent: @Composable () -> Unit = DefaultContent.loading,
        content: @Composable () -> Unit
    ) {
        Box(
            modifier = Modifier.consumeClicks(enabled) {}
        ) {
            val lifecycleOwner = LifecycleLocals.owner.current
            // Dialogs and snackbars are only shown while the screen is resumed.
            val isResumed = remember {
                // The flag starts from the current lifecycle state, so a screen that is already
                // resumed shows its dialog on first composition.
                mutableStateOf(lifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED)
            }
            OnLifecycleEvent(Lifecycle.Event.ON_RESUME, remember { { isResumed.value = true } })
            OnLifecycleEvent(Lifecycle.Event.ON_PAUSE, remember { { isResumed.value = false } })
            // Content is drawn under dialogs and during loading, and under snackbars only when
            // showsContent is set. Error, Idle and Hidden states do not draw it.
            if (state is PasswordState.DialogState || state is PasswordState.MessageState && state.showsContent || state is PasswordState.Loading) {
                content()
            }
            when (state) {
                is PasswordState.DialogState -> if (isResumed.value) showErrorDialog(state, onClick)
                is PasswordState.MessageState -> if (isResumed.value) showMessageSnackbar(state, onClick)
                is PasswordState.Error -> ErrorMessage(
                    stringResource(state.messageRes)
                )
                is PasswordState.Loading -> {}
                PasswordState.Idle -> {}
                // Hidden shows loadingContent, which defaults to DefaultContent.loading.
                PasswordState.Hidden -> loadingContent()
                else -> throw UnknownActionException()
            }
        }
    }
}
