/*
 * Draws a screen's content with an overlay chosen from a ContentState: a progress dialog while
 * loading, an error dialog on failure, a message text, or a skeleton. A remembered flag that is
 * set on resume and cleared on pause decides whether dialogs may show. Dialog buttons and
 * dismissal pass their action objects to the caller's onEvent, cast to the caller's Event type.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.ContentState.Empty
import de.talvovio.meincongstar.core.ui.components.ContentState.ErrorState
import de.talvovio.meincongstar.core.ui.components.ContentState.Idle
import de.talvovio.meincongstar.core.ui.components.ContentState.Loading
import de.talvovio.meincongstar.core.ui.components.ContentState.Ready
import de.talvovio.meincongstar.core.ui.components.ContentState.TextContent
import de.talvovio.meincongstar.core.ui.components.fairtheme.dialog.FairThemeDialog
import de.talvovio.meincongstar.core.ui.dialogs.ProgressDialog as ComposeProgressDialog

@Composable
fun <Event> ProgressLayout(
    state: ContentState,
    onEvent: (Event) -> Unit = {},
    skeleton: @Composable () -> Unit = {
        Box(Modifier)
    },
    content: @Composable () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Dialogs are only shown while the lifecycle is resumed
    val mayShowDialogs =
        remember { mutableStateOf(lifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED) }
    // The start value handles a composition that begins already resumed. The two observers then
    // keep the flag current, so a paused screen hides its dialog and shows it again on resume.
    LifecycleEvent(
        event = Lifecycle.Event.ON_RESUME,
        onEvent = { mayShowDialogs.value = true },
    )
    LifecycleEvent(
        event = Lifecycle.Event.ON_PAUSE,
        onEvent = { mayShowDialogs.value = false },
    )

    // Content is drawn under errors, indeterminate loading and Empty. For example, a Loading with
    // isIndeterminate false shows only the progress dialog and no content.
    val loadingErrorOrContent = state is ErrorState<*> ||
            (state is Loading<*> && state.isIndeterminate) || state is Empty
    if (loadingErrorOrContent) {
        content()
    }

    when (state) {
        is ErrorState<*> -> {
            if (mayShowDialogs.value) {
                Error(state = state, onEvent = onEvent)
            }
        }

        is Loading<*> -> {
            if (mayShowDialogs.value) {
                Progress(state = state, onEvent = onEvent)
            }
        }

        is TextContent -> {
            MessageText(stringResource(state.textRes))
        }

        is Empty -> {
            // content is showing anyways
        }

        Idle -> {
        }

        // Ready shows only the skeleton, which defaults to an empty Box.
        Ready -> {
            skeleton()
        }
    }
}

@Composable
fun <Event> Progress(
    state: Loading<*>,
    onEvent: (Event) -> Unit
) {
    // Dismissing the dialog emits the loading state's action if it has one, and nothing otherwise.
    ComposeProgressDialog(
        onDismiss = {
            state.action?.let { onEvent(it.action as Event) }
        },
        message = state.message
    )
}

@Composable
fun <Event> Error(
    state: ErrorState<*>,
    onEvent: (Event) -> Unit
) {
    // Raw text wins over the message resource id, which wins over the generic error string.
    val message = when {
        state.text != null -> state.text
        state.message != null -> stringResource(id = state.message)
        else -> stringResource(id = R.string.error_dialog_message)
    }
    // With no negative button, onCancel is null, so the dialog cannot be cancelled and dismissal
    // does nothing. The cancel label still falls back to dialog_negative.
    val onCancel =
        state.negativeButton?.let { { onEvent(it.action as Event) } }
    // With no positive button, confirming emits nothing, but the button still shows the retry
    // label.
    FairThemeDialog(
        text = message,
        title = state.headline ?: R.string.error_dialog_header,
        confirmTextId = state.positiveButton?.textRes ?: R.string.dialog_retry,
        cancelTextId = state.negativeButton?.textRes ?: R.string.dialog_negative,
        onConfirm = { state.positiveButton?.let { onEvent(it.action as Event) } },
        onCancel = onCancel,
        onDismiss = onCancel ?: {},
        cancelable = onCancel != null,
    )
}
