/*
 * Shows an indeterminate circular progress spinner in a themed Compose dialog; by default, taps
 * outside do not dismiss it and onDismiss does nothing.
 */
package de.talvovio.meincongstar.shared.ui.dialogs

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import de.talvovio.meincongstar.shared.ui.mainTheme

@Composable
fun ProgressDialog(
    onDismiss: () -> Unit = {},
    properties: DialogProperties = DialogProperties(
        dismissOnClickOutside = false
    )
) {
    mainTheme {
        // Back presses still reach onDismissRequest unless the caller passes properties that turn
        // them off.
        Dialog(
            onDismissRequest = onDismiss,
            properties = properties
        ) {
            CircularProgressIndicator()
        }
    }
}
