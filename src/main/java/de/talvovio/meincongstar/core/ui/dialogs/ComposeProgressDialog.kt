/*
 * Shows a modal dialog with a spinning progress indicator beside a message inside the app theme.
 * By default, clicks outside the dialog do not dismiss it. When no message is passed, a string
 * resource is shown instead. The dialog stays up for as long as the caller keeps this composable
 * in the composition. onDismiss is only forwarded to the Dialog as its dismiss request, and its
 * default does nothing.
 */
package de.talvovio.meincongstar.core.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.components.SpacerRow

@Composable
internal fun ProgressDialog(
    onDismiss: () -> Unit = {},
    message: String? = null,
    properties: DialogProperties = DialogProperties(
        dismissOnClickOutside = false
    )
) {
    // The theme must wrap the content so that the MaterialTheme colours and typography read below
    // come from the app theme.
    ComposeMainTheme {
        // Any dismiss request the properties still allow goes only to onDismiss, so the caller
        // must remove this composable to close the dialog.
        Dialog(
            onDismissRequest = onDismiss,
            properties = properties
        ) {
            // The tag lets UI tests find the dialog, and the 16 dp padding keeps the card off the
            // dialog window's edges.
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .testTag("progress dialog"),
                contentAlignment = Alignment.Center
            ) {
                // The Int overload of RoundedCornerShape takes a percentage, so the corners are 2
                // percent of the shape's size rather than 2 dp.
                Row(
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.colors.surface,
                            shape = RoundedCornerShape(2)
                        )
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = MaterialTheme.colors.primary
                    )
                    SpacerRow(24.dp)
                    // A null message falls back to the default resource text, but an empty string
                    // is shown as it is.
                    Text(
                        text = message ?: stringResource(id = R.string.progress_dialog_message),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = MaterialTheme.colors.onSurface,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}
