/*
 * Renders the next-charges section from a list of contract items as a composable function object.
 * A heading comes first, then a bordered hint box, then one block per contract with its date,
 * title and price, with dividers between blocks. Every test tag on a contract row ends with the
 * item's index, so each row can be found separately in UI tests.
 */
package obfuscated

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import de.talvovio.meincongstar.R

internal class NextChargesContentLambda(val contracts: List<NextChargeItem>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start,
        ) {
            // Heading semantics lets accessibility services jump to this title when moving between
            // headings.
            Text(
                modifier = Modifier
                    .semantics { heading() }
                    .testTag("next charge title"),
                text = stringResource(R.string.contract_next_charges_title),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.title.copy(color = BrandColors.primary.color),
            )
            AppSpacer(AppTheme.spacing.small)
            Box(
                modifier = Modifier.border(
                    width = AppTheme.spacing.borderWidth,
                    color = AppColors.neutral.border,
                    shape = RoundedCornerShape(AppTheme.spacing.cornerRadius),
                ),
            ) {
                // The hint sits inside a bordered rounded box, padded small horizontally and
                // medium vertically so the text does not touch the border.
                HintText(
                    text = stringResource(R.string.contract_next_charges_hint),
                    modifier = Modifier.padding(
                        horizontal = AppTheme.spacing.small,
                        vertical = AppTheme.spacing.medium,
                    ),
                    tags = HintTextTags("next charge hint icon", "next charge hint"),
                    style = AppTheme.typography.caption,
                )
            }
            AppSpacer(AppTheme.spacing.small)
            // An empty list leaves only the heading, the hint box and the spacer below it.
            contracts.forEachIndexed { index, nextChargeItemData ->
                Text(
                    modifier = Modifier.testTag("next charge contract date $index"),
                    text = nextChargeItemData.nextCharge.toString(),
                    style = AppTheme.typography.body.copy(color = AppColors.neutral.text),
                )
                AppSpacer(AppTheme.spacing.extraSmall)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .testTag("next charge contract title $index"),
                        text = nextChargeItemData.title,
                        style = AppTheme.typography.bodyBold.copy(color = AppColors.neutral.text),
                    )
                    AppHorizontalSpacer(AppTheme.spacing.small)
                    Text(
                        modifier = Modifier
                            .testTag("next charge contract price $index")
                            .semantics { contentDescription = nextChargeItemData.price },
                        text = nextChargeItemData.price,
                        style = AppTheme.typography.body.copy(color = AppColors.neutral.text),
                    )
                }
                // Dividers go only between items: with three contracts, one follows index 0 and
                // one follows index 1, and none comes after index 2.
                if (index != contracts.lastIndex) {
                    AppSpacer(AppTheme.spacing.medium)
                    HorizontalDivider(color = AppTheme.colors.divider)
                    AppSpacer(AppTheme.spacing.medium)
                }
            }
        }
    }
}
