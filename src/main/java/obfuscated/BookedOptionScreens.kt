/*
 * Draws a booked option's screen. ScreenWithState collects the view model's uiState and passes
 * each ContentState, together with a DialogActions built from the view model, to
 * BookedOptionDialog. BookedOptionDialog draws the padded content and, when the state asks for it,
 * a confirmation dialog whose confirm and dismiss go back through DialogActions. LabeledTextField
 * lays out a single label and value row.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import de.talvovio.meincongstar.R

@GeneratedMarker object BookedOptionScreens {

    /**
     * Uses the frame's default start, top and end padding, but takes the bottom padding from the
     * theme's content bottom padding.
     */
    @Composable fun ContentFrame(
        state: ContentState,
        actions: DialogActions)
            = ColorSelector(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = ContentPadding(
                    FrameDefaults.padding.start,
                    FrameDefaults.padding.top,
                    FrameDefaults.padding.end,
                    AppTheme.spacing.contentBottomPadding
                )
            ) {
                BookedOptionDetailContent(state, actions)
            }

    /**
     * Shows the content and, when requested by the [ContentState], a dialog
     * asking the user to confirm the cancellation of the option.
     */
    @Composable fun BookedOptionDialog(state: ContentState, actions: DialogActions) {
        ThemedContent {
            ContentFrame(state, actions)
        }
        // Copied into a local so that the null check below can smart-cast it to a non-null message
        // for ConfirmDialog.
        val message = state.dialogMessage
        // The dialog appears only when the visibility flag is set and a message exists. Either one
        // on its own shows nothing.
        if(state.isDialogVisible && message != null)
            ConfirmDialog(
                message = message,
                title = R.string.booked_option_cancel_option_confirmation_title,
                confirmText = R.string.dialog_confirm,
                onConfirm = { actions.onConfirm() },
                onDismiss = { actions.onDismiss() })
    }

    @Composable fun ScreenWithState(viewModel: OptionTerminationViewModel) {
        // collectAsState recomposes this screen on each new uiState value, and a fresh
        // DialogActions is built on each recomposition.
        BookedOptionDialog(viewModel.uiState.collectAsState().value, DialogActions(viewModel))
    }

    @Composable fun LabeledTextField(label: String, value: String, tag: String) {
        // Merging descendants lets accessibility services read the label and the value as one
        // node.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {}
                .padding(top = AppTheme.spacing.rowTopPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unweighted children are measured first, so the value gets its full width and this
            // weighted label fills and wraps within what is left.
            Text(
                text = label,
                modifier = Modifier
                    .padding(end = AppTheme.spacing.labelEndPadding)
                    .weight(1f, fill = true)
                    .testTag("$tag label"),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.primaryText)
            )
            // Read here in composable scope, because the semantics block below is not composable
            // and cannot read LocalContext itself.
            val context = LocalContext.current
            // The value is tagged with the bare tag and the label with the tag plus " label", so
            // tests can find each one separately.
            Text(
                text = value,
                modifier = Modifier
                    .wrapContentWidth()
                    .testTag(tag)
                    .semantics { describeValue(context, value) },
                textAlign = TextAlign.End,
                style = AppTheme.typography.body.copy(color = AppTheme.colors.primaryText)
            )
        }
    }

}
