/*
 * Compose building blocks for dialogs. showErrorDialog draws a centred title and message followed
 * by a full-width divider line. showConfirmDialog draws a clickable confirm row and, only when a
 * cancel callback is given, a divider and a cancel row with rounded bottom corners. Both use theme
 * spacing, colours and typography, and set test tags for UI tests. showRetryDialog presets the
 * labels of showDialog, and showDialog passes every argument on to ActionButtonContent inside
 * PasswordResetLayout.
 */
package obfuscated

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import de.talvovio.meincongstar.R

/**
 * Emits the column and then the divider as siblings, so the caller's layout decides how the two
 * stack.
 */
@Composable
fun showErrorDialog(title: String, text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Marked as a heading so accessibility services can announce it as the dialog title, and
        // tagged so tests can find it.
        Text(
            text = title,
            style = AppTheme.typography.headline,
            color = AppTheme.colors.containerColor,
            modifier = Modifier
                .padding(top = AppDimens.spacing.large)
                .testTag("error dialog title")
                .semantics { heading() },
            textAlign = TextAlign.Center,
        )
        // Larger bottom padding than top keeps the space before the divider wider than the gap
        // below the title.
        Text(
            modifier = Modifier
                .padding(
                    start = AppDimens.spacing.medium,
                    top = AppDimens.spacing.medium,
                    end = AppDimens.spacing.medium,
                    bottom = AppDimens.spacing.large,
                )
                .testTag("error dialog text"),
            text = text,
            style = AppTheme.typography.body,
            color = AppTheme.colors.contentColor,
            textAlign = TextAlign.Center,
        )
    }
    // Divider below the dialog content
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppDimens.spacing.extraSmall)
            .background(color = AppTheme.colors.disabledContainerColor, shape = RectangleShape),
    )
}

/**
 * Resource ids are resolved with stringResource inside this function, so callers pass R.string
 * ids, not text.
 */
@Composable
fun showConfirmDialog(
    confirmTextId: Int,
    cancelTextId: Int,
    showConfirmIcon: Boolean,
    showCancelIcon: Boolean,
    onConfirm: () -> Unit,
    onCancel: (() -> Unit)?,
) {
    // The click handler sits on the whole full-width row, so tapping anywhere across the dialog
    // width confirms, not only on the label.
    Row(
        modifier = Modifier
            .clickableItem(onClick = { onConfirm() })
            .padding(vertical = AppDimens.spacing.medium)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(confirmTextId),
            modifier = Modifier.testTag("confirm button"),
            style = AppTheme.typography.buttonPrimary.copy(color = AppTheme.colors.focusedColor),
            textAlign = TextAlign.Center,
        )
        // Optional external-link icon after the label, tinted in the same focused colour as the
        // text.
        if (showConfirmIcon) {
            Image(
                painter = painterResource(R.drawable.fair_external_link),
                contentDescription = stringResource(R.string.content_description_external_link_icon),
                modifier = Modifier
                    .padding(start = AppDimens.spacing.small)
                    .testTag("confirm button icon"),
                colorFilter = ColorFilter.tint(AppTheme.colors.focusedColor),
            )
        }
    }
    // When onCancel is null, cancelTextId and showCancelIcon have no effect, and neither the
    // divider nor the cancel row is drawn.
    if (onCancel != null) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDimens.spacing.extraSmall)
                .background(color = AppTheme.colors.disabledContainerColor, shape = RectangleShape),
        )
        // Bottom corners are clipped to the theme corner radius, while the top edge stays square
        // against the divider above it.
        Row(
            modifier = Modifier
                .clickableItem(onClick = { onCancel() })
                .clip(
                    RoundedCornerShape(
                        bottomEnd = AppTheme.shapes.cornerRadius,
                        bottomStart = AppTheme.shapes.cornerRadius,
                    )
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Vertical padding sits on the text here, not on the row as in the confirm row, so the
            // row's height comes from the padded label.
            Text(
                text = stringResource(cancelTextId),
                modifier = Modifier
                    .padding(vertical = AppDimens.spacing.medium)
                    .testTag("cancel button"),
                style = AppTheme.typography.buttonSecondary.copy(color = AppTheme.colors.focusedColor),
                textAlign = TextAlign.Center,
            )
            // Same icon and tint as the confirm icon, but it gets no test tag.
            if (showCancelIcon) {
                Image(
                    painter = painterResource(R.drawable.fair_external_link),
                    contentDescription = stringResource(R.string.content_description_external_link_icon),
                    modifier = Modifier.padding(start = AppDimens.spacing.small),
                    colorFilter = ColorFilter.tint(AppTheme.colors.focusedColor),
                )
            }
        }
    }
}

/**
 * The positive label is fixed to the retry string, and the header keeps the default from
 * showDialog; with the default null onNegative, no callback for a second choice is passed on.
 */
@Composable
internal fun showRetryDialog(
    onRetry: () -> Unit,
    message: String = stringResource(R.string.error_dialog_message),
    negativeId: Int = R.string.dialog_negative,
    onNegative: (() -> Unit)? = null,
) {
    showDialog(
        positiveId = R.string.dialog_retry,
        negativeId = negativeId,
        text = message,
        onPositive = onRetry,
        onNegative = onNegative,
    )
}

/**
 * The layout of the dialog and the use of each id and callback are left to ActionButtonContent;
 * this function only supplies default ids and flags.
 */
@Composable
fun showDialog(
    text: String,
    modifier: Modifier = Modifier,
    headerId: Int = R.string.error_dialog_header,
    positiveId: Int = R.string.dialog_positive,
    negativeId: Int = R.string.dialog_negative,
    onPositive: () -> Unit,
    showIcon: Boolean = false,
    onNegative: (() -> Unit)? = null,
    onDismiss: () -> Unit = {},
    elevated: Boolean = false,
    enabled: Boolean = false,
) = PasswordResetLayout {
    // The header, positive and negative ids and both callbacks are handed to the parameters named
    // width, minWidth, minHeight, leadingIcon and trailingIcon, in that order.
    ActionButtonContent(
        modifier = modifier,
        width = headerId,
        minWidth = positiveId,
        minHeight = negativeId,
        selected = showIcon,
        elevated = elevated,
        enabled = enabled,
        onClick = onDismiss,
        text = text,
        leadingIcon = onPositive,
        trailingIcon = onNegative,
    )
}
