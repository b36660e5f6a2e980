/*
 * Shows a transfer speed as a small layout: the amount on top, with the unit text and a fixed
 * localized label on one row beneath it. Text and styles for the amount and unit come from the
 * passed state and typography, and test tags from the tags parameter, while the label's text and
 * style are fixed.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.TextWithoutVerticalPadding
import obfuscated.TransferSpeedViewTestTags as TransferSpeedTestTags
import obfuscated.TransferSpeed as TransferSpeedUiState
import obfuscated.TransferSpeedViewTypography
import obfuscated.AppTheme
import obfuscated.AppColors

@Composable
fun TransferSpeedView(
    transferSpeedUiState: TransferSpeedUiState,
    transferSpeedViewTypography: TransferSpeedViewTypography,
    transferSpeedTestTags: TransferSpeedTestTags,
    modifier: Modifier = Modifier
) {
    // The empty semantics block adds no properties; merging descendants makes accessibility
    // services read the three texts as one element.
    ConstraintLayout(
        modifier = modifier.semantics(mergeDescendants = true) {}
    ) {
        val (amount, label1, label2) = createRefs()

        TextWithoutVerticalPadding(
            text = transferSpeedUiState.amount,
            style = transferSpeedViewTypography.styleAmount,
            modifier = Modifier
                .constrainAs(amount) {
                    top.linkTo(parent.top)
                }
                .testTag(transferSpeedTestTags.tagAmount))

        TextWithoutVerticalPadding(
            text = transferSpeedUiState.unit,
            style = transferSpeedViewTypography.styleUnit,
            modifier = Modifier
                .constrainAs(label1) {
                    // Links the unit below the amount, starting at the amount's left edge, then
                    // indents it by medium spacing.
                    top.linkTo(amount.bottom)
                    start.linkTo(amount.start)
                }
                .padding(start = AppTheme.spacing.medium)
                .testTag(transferSpeedTestTags.tagUnit))

        Text(
            text = stringResource(R.string.message_board_detail_transfer_speed),
            modifier = Modifier
                .constrainAs(label2) {
                    // Links the label's end to the amount's end, so the label's right edge lines
                    // up with the amount's.
                    top.linkTo(amount.bottom)
                    end.linkTo(amount.end)
                }
                .padding(start = AppTheme.spacing.medium)
                .testTag(transferSpeedTestTags.tagDownload),
            style = AppTheme.typography.body.copy(color = AppColors.current.textPrimary),
        )
    }
}
