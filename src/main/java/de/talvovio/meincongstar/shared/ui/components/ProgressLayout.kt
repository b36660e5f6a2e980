package de.talvovio.meincongstar.shared.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.ui.dialogs.ErrorDialog
import de.talvovio.meincongstar.shared.ui.dialogs.ProgressDialog

@Composable
fun <Event> ProgressLayout(
    state: LoadState,
    onEvent: (Event) -> Unit,
    content: @Composable () -> Unit
) {

    /**
     * Establish a "safe zone" by prohibiting dialog from showing up
     * when they are not on the foreground.
     */
    val mayShowDialogs = remember {
        // Starts true so dialogs can show on first composition, before any ON_RESUME arrives;
        // remember keeps the flag across recompositions.
        mutableStateOf(true)
    }

    LifecycleEvent(Lifecycle.Event.ON_RESUME) {
        mayShowDialogs.setMayShowDialogs(true)
    }

    // While paused, dialogs are left out of composition, and resuming brings them back for the
    // current state.
    LifecycleEvent(Lifecycle.Event.ON_PAUSE) {
        mayShowDialogs.setMayShowDialogs(false)
    }

    when (state) {

        /**
         * The content is shown with an error dialog on top of it.
         */
        is LoadState.LoadStateValue<*> -> {
            // Content is composed first so the error dialog is drawn over it.
            content()

            // Show Error Dialog for retrying / discarding
            if (mayShowDialogs.getMayShowDialogs()) state.errorDialog(onEvent)
        }

        /**
         * The content is shown only if [LoadState.ProgressingState.showContent] is set,
         * with a [ProgressDialog] on top of it.
         */
        is LoadState.ProgressingState<*> -> {
            // The progress dialog is still shown when the content is hidden.
            if (state.showContent)
                content()

            if (mayShowDialogs.getMayShowDialogs()) state.progressDialog(onEvent)
        }

        /**
         * The State is empty and only shows a message.
         */
        is LoadState.EmptyState -> {
            EmptyView(messageRes = stringResource(id = state.messageRes))
        }

        /**
         * The State has not loaded any content yet.
         */
        LoadState.LoadingState -> {
            content()
        }

        /**
         * The State does not do anything at the moment. It isn't a loading or error state.
         */
        LoadState.IdleState -> {
            /* noop */
        }

        else -> Unit /* noop */
    }
}

@Composable
private fun <Event> LoadState.LoadStateValue<*>.errorDialog(
    onEvent: (Event) -> Unit
) {
    // A literal message wins over a resource id, and the generic error text is the fallback.
    val message = when {
        message != null -> message
        messageRes != null -> stringResource(id = messageRes)
        else -> stringResource(R.string.error_dialog_message)
    }
    // Without a negative button there is no cancel action, and dismissing the dialog sends no
    // event.
    val onCancel =
        if (negative != null) {
            { onEvent.invoke(negative.event as Event) }
        } else null

    val onRetry = { onEvent.invoke(positive.event as Event) }

    ErrorDialog(
        message = message,
        retryLabel = positive.label ?: R.string.dialog_retry,
        cancelLabel = negative?.label ?: R.string.dialog_negative,
        onRetry = onRetry,
        onCancel = onCancel,
        onDismiss = onCancel ?: {}
    )
}

@Composable
private fun <Event> LoadState.ProgressingState<*>.progressDialog(
    onEvent: (Event) -> Unit
) {
    ProgressDialog(
        onDismiss = {
            dismissButton?.let {
                // Dismissing sends an event only when a dismiss button is configured.
                onEvent.invoke(it.event as Event)
            }
        })
}

private fun MutableState<Boolean>.setMayShowDialogs(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.getMayShowDialogs() = this.value
