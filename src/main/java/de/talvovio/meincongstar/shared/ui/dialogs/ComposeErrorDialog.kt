/*
 * Shows a modal error alert in the app theme, with a resource title, a plain-text message, an
 * uppercased confirm button and an optional cancel button. The caller owns visibility: the dialog
 * stays on screen while it is composed, and the callbacks are where the caller must stop composing
 * it.
 */
package de.talvovio.meincongstar.shared.ui.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButton
import de.talvovio.meincongstar.shared.ui.MainTheme

/**
 * The title and button labels are string resource IDs resolved during composition, while the
 * message is an already-built string. Pressing confirm calls only onConfirm, never onDismiss, so a
 * caller that wants the dialog to close must hide it inside onConfirm too. The default empty
 * onDismiss leaves the dialog up on outside taps or back presses.
 */
@Composable
fun ErrorDialog(
    modifier: Modifier = Modifier,
    @StringRes title: Int = R.string.error_dialog_header,
    text: String,
    @StringRes confirmTextId: Int = R.string.dialog_positive,
    @StringRes cancelTextId: Int = R.string.dialog_negative,
    onConfirm: () -> Unit = {},
    onCancel: (() -> Unit)? = null,
    onDismiss: () -> Unit = {}
) {
    // Colors and typography below are read from the Material 2 MaterialTheme in effect inside
    // MainTheme and passed by hand to the Material 3 AlertDialog, for example as its
    // containerColor.
    MainTheme {
        // The test tags let UI tests find the dialog, its title, its text and each button.
        AlertDialog(
            modifier = modifier
                .padding(
                    horizontal = dimensionResource(
                        R.dimen.default_horizontal_margin
                    )
                )
                .testTag("error dialog"),
            onDismissRequest = onDismiss,
            confirmButton = {
                SecondaryButton(
                    testTag = "confirm button",
                    text = stringResource(confirmTextId).uppercase(),
                    onClick = onConfirm
                )
            },
            // The cancel button is only shown when a cancel callback is given
            dismissButton = onCancel?.let {
                {
                    // The extra 16dp horizontal padding keeps the cancel button apart from the
                    // confirm button.
                    SecondaryButton(
                        modifier = Modifier
                            .padding(
                                horizontal = 16.dp
                            ),
                        testTag = "cancel button",
                        text = stringResource(cancelTextId).uppercase(),
                        onClick = onCancel
                    )
                }
            },
            title = {
                Text(
                    text = stringResource(title),
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .testTag("error dialog title"),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.h6
                )
            },
            text = {
                Text(
                    text = text,
                    modifier = Modifier.testTag("error dialog text"),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.body1.copy(fontSize = 16.sp)
                )
            },
            shape = RectangleShape,
            containerColor = MaterialTheme.colors.surface
        )
    }
}
