/*
 * Renders a modal dialog with a centered title, a message and one or two full-width text buttons,
 * all wrapped in the themed container. FairThemeDialog builds the dialog window and a rounded
 * card. Inside the card, ErrorDialogContent (title, text, divider) sits above ErrorDialogButtons
 * (a confirm row, plus a divider and cancel row only when a cancel callback is given). The buttons
 * only invoke their callbacks. The dialog stays on screen while the caller keeps it in
 * composition, so the caller must hide it from onConfirm, onCancel or onDismiss.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.dialog

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import de.talvovio.meincongstar.core.ui.components.fairClickable
import de.talvovio.meincongstar.core.ui.fairtheme.FairThemeContainer
import de.talvovio.meincongstar.R
import obfuscated.AppDimens
import obfuscated.AppTheme

/**
 * Title and button labels are string resource ids resolved here, while text is shown as given.
 * With the defaults, back press and outside taps do nothing, and only the confirm button appears
 * because onCancel is null. Passing a non-null onCancel adds the cancel row, and cancelable = true
 * lets back press and outside taps call onDismiss.
 */
@Composable
fun FairThemeDialog(
    text: String,
    modifier: Modifier = Modifier,
    @StringRes title: Int = R.string.error_dialog_header,
    @StringRes confirmTextId: Int = R.string.dialog_positive,
    @StringRes cancelTextId: Int = R.string.dialog_negative,
    onConfirm: () -> Unit = {},
    showLeavingAppIconOnConfirmButton: Boolean = false,
    onCancel: (() -> Unit)? = null,
    onDismiss: () -> Unit = {},
    showLeavingAppIconOnDismissButton: Boolean = false,
    cancelable: Boolean = false,
) {
    FairThemeContainer {
        // onDismissRequest fires only for the back press or outside tap enabled by cancelable;
        // button taps never reach onDismiss.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = cancelable,
                dismissOnClickOutside = cancelable
            )
        ) {
            // The caller's modifier applies to this outer box, and the horizontal padding keeps
            // the card inset from the window edges.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .testTag("dialog")
                    .padding(horizontal = AppDimens.spacing.dialogPadding)
            ) {
                // The background shape only paints the rounded card and does not clip its
                // children, so the cancel row clips itself to match the bottom corners.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            AppTheme.colors.background,
                            RoundedCornerShape(AppTheme.shapes.cornerRadius)
                        )
                        .align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ErrorDialogContent(
                        title = stringResource(title),
                        text = text
                    )

                    ErrorDialogButtons(
                        confirmTextId = confirmTextId,
                        cancelTextId = cancelTextId,
                        showLeavingAppIconOnConfirmButton = showLeavingAppIconOnConfirmButton,
                        showLeavingAppIconOnDismissButton = showLeavingAppIconOnDismissButton,
                        onConfirm = onConfirm,
                        onCancel = onCancel,
                    )
                }
            }
        }
    }
}

/**
 * Each row is itself the full-width click target. There is no separate dismiss button here, so
 * showLeavingAppIconOnDismissButton controls the icon on the cancel row.
 */
@Composable
fun ErrorDialogButtons(
    @StringRes confirmTextId: Int,
    @StringRes cancelTextId: Int,
    showLeavingAppIconOnConfirmButton: Boolean,
    showLeavingAppIconOnDismissButton: Boolean,
    onConfirm: () -> Unit,
    onCancel: (() -> Unit)?,
) {
    // Padding comes after fairClickable in the chain, so the vertical padding is part of the tap
    // area.
    Row(
        modifier = Modifier
            .fairClickable(onClick = { onConfirm() })
            .padding(vertical = AppDimens.spacing.contentPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(confirmTextId),
            modifier = Modifier.testTag("confirm button"),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.confirmButton.copy(color = AppTheme.colors.button),
        )
        // The external-link icon follows the label with a small start gap, tinted in the button
        // color, and appears only when the caller sets the flag.
        if (showLeavingAppIconOnConfirmButton) {
            Image(
                painterResource(R.drawable.fair_external_link),
                contentDescription = stringResource(R.string.content_description_external_link_icon),
                modifier = Modifier
                    .padding(start = AppDimens.spacing.iconSpacing)
                    .testTag("confirm button icon"),
                colorFilter = ColorFilter.tint(AppTheme.colors.button),
            )
        }
    }

    // A null onCancel drops both the divider and the cancel row, leaving confirm as the only
    // button and the last element of the card.
    onCancel?.let {
        // Divider line between the confirm and the cancel button
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDimens.spacing.divider)
                .background(AppTheme.colors.divider, RectangleShape)
        )
        // Clipping before fairClickable keeps the press feedback inside the rounded bottom
        // corners, because this row closes the card.
        Row(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        bottomStart = AppTheme.shapes.cornerRadius,
                        bottomEnd = AppTheme.shapes.cornerRadius
                    )
                )
                .fairClickable(onClick = { onCancel() })
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The vertical padding sits on the label inside the clickable row, so the tap area
            // still covers it and the row ends up as tall as the confirm row.
            Text(
                text = stringResource(cancelTextId),
                modifier = Modifier
                    .padding(vertical = AppDimens.spacing.contentPadding)
                    .testTag("cancel button"),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.cancelButton.copy(color = AppTheme.colors.button)
            )
            // Same icon and tint as on the confirm row, toggled by
            // showLeavingAppIconOnDismissButton.
            if (showLeavingAppIconOnDismissButton) {
                Image(
                    painterResource(R.drawable.fair_external_link),
                    contentDescription = stringResource(R.string.content_description_external_link_icon),
                    modifier = Modifier
                        .padding(start = AppDimens.spacing.iconSpacing),
                    colorFilter = ColorFilter.tint(AppTheme.colors.button),
                )
            }
        }
    }
}

/**
 * Stacks the centered title, the message and a full-width divider that separates them from the
 * buttons below. dialogPadding is used at the card's top and above the divider, and contentPadding
 * is used between title and message. The message also gets its own horizontal contentPadding on
 * top of the column's, so it is inset twice as far as the title.
 */
@Composable
fun ErrorDialogContent(title: String, text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.spacing.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(top = AppDimens.spacing.dialogPadding)
                .testTag("error dialog title"),
            color = AppTheme.colors.title,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
        )
        Text(
            text = text,
            modifier = Modifier
                .padding(
                    start = AppDimens.spacing.contentPadding,
                    top = AppDimens.spacing.contentPadding,
                    end = AppDimens.spacing.contentPadding,
                    bottom = AppDimens.spacing.dialogPadding
                )
                .testTag("error dialog text"),
            color = AppTheme.colors.text,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
        // Divider line below the text
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDimens.spacing.divider)
                .background(AppTheme.colors.divider, RectangleShape)
        )
    }
}
