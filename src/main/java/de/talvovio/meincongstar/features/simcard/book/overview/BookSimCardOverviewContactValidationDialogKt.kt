/*
 * Shows a modal dialog that asks the user to confirm a contact string, typically an address, while
 * booking a SIM card. It stacks a title, a question and the contact in bold, then puts two buttons
 * in a row. Each user choice is passed to the caller through a callback: dismiss, modify or
 * accept. The dialog holds no state of its own, so the caller decides whether it is shown and what
 * happens next. Fixed test tags let UI tests find each element.
 */
package de.talvovio.meincongstar.features.simcard.book.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AppTheme
import de.talvovio.meincongstar.core.ui.body_bold
import de.talvovio.meincongstar.core.ui.dimenFromId
import de.talvovio.meincongstar.core.ui.h1
import de.talvovio.meincongstar.core.ui.components.ComposeDialog
import de.talvovio.meincongstar.core.ui.components.Spacer
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButton

@Composable
fun BookSimCardOverviewContactValidationDialog(
    contact: String,
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
    onModify: () -> Unit,
) {
    // The dimensions are read inside AppTheme, so they and the theme colours and typography below
    // come from the same theme scope.
    AppTheme {
        val dimenDefaultHorizontalMargin = dimenFromId(id = R.dimen.default_horizontal_margin)
        // The popup radius resource is used only as the dialog's corner radius, despite the
        // variable name.
        val dimenSpaceUnits = dimenFromId(id = R.dimen.popup_radius)

        // Tapping outside the dialog or pressing back goes through onDismissRequest to onDismiss,
        // which is separate from the two button callbacks.
        ComposeDialog(
            backgroundColor = AppTheme.color.popupBackground,
            cornerRadius = dimenSpaceUnits,
            onDismissRequest = onDismiss,
        ) {
            // The top inset uses the one-and-a-half vertical margin, while the start, end and
            // bottom insets all reuse the horizontal margin.
            Box(
                modifier = Modifier
                    .padding(
                        start = dimenDefaultHorizontalMargin,
                        top = dimenFromId(id = R.dimen.default_vertical_one_and_a_half_margin),
                        end = dimenDefaultHorizontalMargin,
                        bottom = dimenDefaultHorizontalMargin,
                    )
                    .testTag("multi sim contact validation dialog"),
                contentAlignment = Alignment.Center,
            ) {
                Column {
                    Text(
                        text = stringResource(id = R.string.book_sim_card_address_dialog_title),
                        style = AppTheme.typography.h1,
                        color = AppTheme.color.tertiaryText,
                        modifier = Modifier.testTag(tag = "multi sim contact validation dialog title")
                    )

                    Spacer(dimenDefaultHorizontalMargin)

                    Text(
                        text = stringResource(id = R.string.book_sim_card_address_dialog_text),
                        style = AppTheme.typography.body_default,
                        color = AppTheme.color.secondarytext,
                        modifier = Modifier.testTag(tag = "multi sim contact validation dialog question"),
                    )

                    Spacer(dimenDefaultHorizontalMargin)

                    // The contact is shown exactly as the caller passes it, with no formatting or
                    // check for an empty string.
                    Text(
                        text = contact,
                        style = AppTheme.typography.body_bold,
                        color = AppTheme.color.secondarytext,
                        modifier = Modifier.testTag(tag = "multi sim contact validation dialog address")
                    )

                    // Only a half vertical margin separates the contact from the buttons, which is
                    // tighter than the spacing between the texts above.
                    Spacer(dimenFromId(id = R.dimen.default_vertical_half_margin))

                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        SecondaryButton(
                            text = stringResource(id = R.string.book_sim_card_address_dialog_secondary_button),
                            onClick = { onModify() },
                            testTag = "multi sim contact validation dialog modify button",
                        )

                        // The weighted spacer takes the row's leftover width, pushing modify to
                        // the start and accept to the end.
                        Spacer(modifier = Modifier.weight(1f, fill = true))

                        SecondaryButton(
                            text = stringResource(id = R.string.book_sim_card_address_dialog_primary_button),
                            onClick = { onAccept() },
                            testTag = "multi sim contact validation dialog accept button",
                        )
                    }
                }
            }
        }
    }
}
