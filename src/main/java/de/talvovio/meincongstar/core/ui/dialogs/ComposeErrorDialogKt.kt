/*
 * Shows an error message in a Material 3 alert dialog with a square shape, using FairTheme colors
 * and typography. Callers pass the message text and can override the title and button labels with
 * string resource ids. The confirm button is always shown, and the cancel button only appears when
 * a cancel handler is given. Test tags on the dialog, title, text and buttons let UI tests find
 * each part.
 */
package de.talvovio.meincongstar.core.ui.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.FairTheme
import de.talvovio.meincongstar.core.ui.dialogTitle
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButtonIconAlignment

/**
 * The callbacks are passed straight to the dialog and buttons, and the dialog keeps no visibility
 * state of its own, so the caller decides when it stops being shown. onDismiss runs through
 * onDismissRequest, for example on a back press or a tap outside the dialog.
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
    onDismiss: () -> Unit = {},
    showLeavingAppIconOnDismissButton: Boolean = false,
) {
    // The FairTheme colors and typography used for the container, title and text are all read
    // inside this wrapper.
    ComposeMainTheme {
        AlertDialog(
            onDismissRequest = onDismiss,
            modifier = modifier
                .padding(horizontal = dimensionResource(R.dimen.default_horizontal_margin))
                .testTag("error dialog"),
            // The dismiss button is only shown when a cancel action is given
            dismissButton = if (onCancel != null) {
                {
                    // showLeavingAppIconOnDismissButton sets the icon and its alignment together.
                    // True puts the external-link drawable after the text, and false passes null
                    // for both.
                    SecondaryButton(
                        text = stringResource(cancelTextId),
                        testTag = "cancel button",
                        iconAlignment = if (showLeavingAppIconOnDismissButton)
                            SecondaryButtonIconAlignment.AFTER_TEXT
                        else null,
                        icon = if (showLeavingAppIconOnDismissButton)
                            R.drawable.fair_external_link
                        else null,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        onClick = onCancel,
                    )
                }
            } else null,
            confirmButton = {
                SecondaryButton(
                    text = stringResource(confirmTextId),
                    testTag = "confirm button",
                    onClick = onConfirm,
                )
            },
            title = {
                Text(
                    text = stringResource(title),
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .testTag("error dialog title"),
                    color = FairTheme.colors.title,
                    style = FairTheme.typography.dialogTitle,
                )
            },
            text = {
                Text(
                    text = text,
                    modifier = Modifier.testTag("error dialog text"),
                    color = FairTheme.colors.text,
                    style = FairTheme.typography.body,
                )
            },
            shape = RectangleShape,
            containerColor = FairTheme.colors.background,
        )
    }
}
