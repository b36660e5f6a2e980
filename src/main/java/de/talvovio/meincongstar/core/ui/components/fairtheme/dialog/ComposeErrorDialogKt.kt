/*
 * Shows a modal error dialog in the app's theme: a title and message above a divider, then a
 * confirm row and, only when a cancel callback is given, a divider and a cancel row. ErrorDialog
 * builds the window and the rounded card, resolves the title resource, and hands the strings to
 * ErrorDialogContent and the labels, icon flags and callbacks to ErrorDialogButtons. Button taps
 * only invoke the given callbacks; the dialog stays on screen for as long as the caller keeps
 * composing it. Back press and outside taps request dismissal only when cancelable is true.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.dialog

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Dialog
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairClickable
import de.talvovio.meincongstar.core.ui.fairtheme.FairThemeContainer
import obfuscated.FairDimensions
import obfuscated.FairTheme

/**
 * Used for error scenarios
 */
@Composable
fun ErrorDialog(
    modifier: Modifier = Modifier,
    @StringRes title: Int = R.string.error_dialog_header,
    text: String,
    @StringRes confirmTextId: Int = R.string.dialog_positive,
    @StringRes cancelTextId: Int = R.string.dialog_negative,
    onConfirm: () -> Unit = {},
    showLeavingAppIconOnConfirmButton: Boolean = false,
    onCancel: (() -> Unit)? = null,
    onDismiss: () -> Unit = {},
    showLeavingAppIconOnDismissButton: Boolean = false,
    cancelable: Boolean = false
) {
    FairThemeContainer {
        // onDismiss is wired only to the window's own dismiss requests and is never passed to the
        // buttons, so with cancelable false and the default no-op it is never called.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                // Prevent the user from closing the dialog on back press or click outside if not cancelable
                dismissOnBackPress = cancelable,
                dismissOnClickOutside = cancelable
            )
        ) {
            // The caller's modifier is applied before fillMaxWidth and the outer padding, so any
            // size or padding it sets wraps around the inset card.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .testTag("dialog")
                    .padding(horizontal = FairDimensions.spacing.outerPadding)
            ) {
                // This Column draws the card: the background has rounded corners, and the content
                // and buttons stack inside it in call order.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            FairTheme.colors.dialogBackground,
                            RoundedCornerShape(FairTheme.shapes.cornerRadius)
                        )
                        .align(Alignment.Center),
                    horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
                ) {
                    // Only the title arrives as a resource id and is resolved here; the message is
                    // already a plain String.
                    ErrorDialogContent(title = stringResource(title), text = text)
                    // The dismiss-button icon flag controls the icon on the cancel row, which is
                    // only drawn when onCancel is non-null.
                    ErrorDialogButtons(
                        confirmTextId = confirmTextId,
                        cancelTextId = cancelTextId,
                        showLeavingAppIconOnConfirmButton = showLeavingAppIconOnConfirmButton,
                        showLeavingAppIconOnDismissButton = showLeavingAppIconOnDismissButton,
                        onConfirm = onConfirm,
                        onCancel = onCancel
                    )
                }
            }

        }
    }
}

/**
 * Buttons for the error dialog.
 * [onCancel] has a nullable function. If null the cancel button is not visible.
 */
@Composable
fun ErrorDialogButtons(
    @StringRes confirmTextId: Int,
    @StringRes cancelTextId: Int,
    showLeavingAppIconOnConfirmButton: Boolean,
    showLeavingAppIconOnDismissButton: Boolean,
    onConfirm: () -> Unit,
    onCancel: (() -> Unit)?
) {
    // The whole row is the tap target for confirm. Because the clickable modifier comes before the
    // padding, the vertical padding is inside the clickable area.
    Row(
        modifier = Modifier
            .fairClickable(onClick = { onConfirm() })
            .padding(vertical = FairDimensions.spacing.contentPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Copying the typography style replaces its color with buttonText, whatever color the
        // style defines.
        Text(
            text = stringResource(confirmTextId),
            modifier = Modifier
                .testTag("confirm button"),
            textAlign = TextAlign.Center,
            style = FairTheme.typography.confirmButton.copy(color = FairTheme.colors.buttonText)
        )
        // The icon sits to the right of the label, tinted to the same text color, and carries its
        // own test tag.
        if (showLeavingAppIconOnConfirmButton) {
            Image(
                painterResource(R.drawable.fair_external_link),
                contentDescription = stringResource(R.string.content_description_external_link_icon),
                modifier = Modifier
                    .padding(start = FairDimensions.spacing.iconPadding)
                    .testTag("confirm button icon"),
                colorFilter = ColorFilter.tint(FairTheme.colors.buttonText)
            )
        }
    }
    // A null onCancel hides both the divider and the cancel row, so a one-button dialog ends
    // directly under the confirm row.
    if (onCancel != null) {
        // Divider between the confirm and the cancel button
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(FairDimensions.spacing.dividerHeight)
                .background(FairTheme.colors.divider)
        )
        // The clip comes before the clickable, so what the clickable draws is cut to the card's
        // rounded bottom corners. The confirm row has no such clip because it never touches those
        // corners.
        Row(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        bottomEnd = FairTheme.shapes.cornerRadius,
                        bottomStart = FairTheme.shapes.cornerRadius
                    )
                )
                .fairClickable(onClick = { onCancel() })
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(cancelTextId),
                modifier = Modifier
                    .padding(vertical = FairDimensions.spacing.contentPadding)
                    .testTag("cancel button"),
                textAlign = TextAlign.Center,
                style = FairTheme.typography.cancelButton.copy(color = FairTheme.colors.buttonText)
            )
            // This icon has no test tag, unlike the confirm-row icon.
            if (showLeavingAppIconOnDismissButton) {
                Image(
                    painterResource(R.drawable.fair_external_link),
                    contentDescription = stringResource(R.string.content_description_external_link_icon),
                    modifier = Modifier
                        .padding(start = FairDimensions.spacing.iconPadding),
                    colorFilter = ColorFilter.tint(FairTheme.colors.buttonText)
                )
            }
        }
    }
}

/**
 * The content of the error dialog. Contains a title and a text.
 */
@Composable
fun ErrorDialogContent(
    title: String, text: String
) {
    // The horizontal padding also narrows the divider at the end of this Column. That divider is
    // therefore shorter than the full-width divider between the buttons.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = FairDimensions.spacing.contentPadding),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        // The top padding separates the title from the card's top edge, because the card itself
        // has no inner padding.
        Text(
            text = title, modifier = Modifier
                .padding(top = FairDimensions.spacing.outerPadding)
                .testTag("error dialog title"),
            color = FairTheme.colors.titleText,
            textAlign = TextAlign.Center,
            style = FairTheme.typography.title
        )
        // The message is inset twice horizontally, once by the Column and once by its own padding.
        // For example, a contentPadding of 16dp puts the text 32dp from each side of the card. Its
        // larger bottom padding spaces the text away from the divider.
        Text(
            text = text, modifier = Modifier
                .padding(
                    start = FairDimensions.spacing.contentPadding,
                    top = FairDimensions.spacing.contentPadding,
                    end = FairDimensions.spacing.contentPadding,
                    bottom = FairDimensions.spacing.outerPadding
                )
                .testTag("error dialog text"),
            color = FairTheme.colors.bodyText,
            textAlign = TextAlign.Center,
            style = FairTheme.typography.body
        )
        // Divider between the content and the buttons
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(FairDimensions.spacing.dividerHeight)
                .background(FairTheme.colors.divider)
        )
    }
}
