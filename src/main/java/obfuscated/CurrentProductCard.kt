/*
 * Draws the current-product card from a CurrentProductUiState as one column, top to bottom: a
 * header row, the bullet-point descriptions, an optional hint box and an optional price section.
 * Each nullable field of the state (hint, tariffInfo) and the showPartnerCardHint flag decides
 * whether its part appears, so absent data just drops that part. Within the card, clickHandler is
 * only checked for null, to decide whether the arrow icon is drawn. descriptionActions is handed
 * unchanged to every description row.
 */
package obfuscated

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import de.talvovio.meincongstar.R

@Composable
fun CurrentProductCard(
    info: CurrentProductUiState,
    clickHandler: (() -> Unit)?,
    descriptionActions: DescriptionActions,
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Marked as a heading in semantics, so accessibility services treat the label as the
            // start of this card.
            Text(
                text = stringResource(R.string.current_product_label),
                modifier =
                    Modifier.testTag("current product title")
                        .semantics { heading() },
                textAlign = TextAlign.Start,
                style =
                    AppTheme.typography.FormContainer.copy(color = AppColors.scheme.textPrimary),
            )
            // Right side of the header; it holds nothing when there is no partner hint and no
            // click handler.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (info.showPartnerCardHint) {
                    PartnerCardHint(
                        modifier = Modifier.padding(start = AppTheme.spacing.small),
                        testTag = "current product partnercard hint",
                    )
                }
                // Only clickable cards show the arrow, so only they need the gap before it.
                if (clickHandler != null) {
                    Spacer(Modifier.fillMaxWidth().weight(0.1f))
                }
                clickHandler?.let {
                    Image(
                        painter = painterResource(R.drawable.ic_fair_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.size(AppTheme.spacing.iconSmall).testTag("current product arrow icon"),
                        colorFilter = ColorFilter.tint(AppColors.scheme.iconTint),
                    )
                }
            }
        }

        // Fixed gap between header and descriptions, present even when bulletPoints is empty.
        Spacer(modifier = Modifier.height(AppTheme.spacing.medium))

        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        ) {
            // Rows keep the list order and get their zero-based position, so the first bullet is
            // index 0.
            info.bulletPoints.forEachIndexed { index, description ->
                ProductDescriptionRow(
                    text = description,
                    index = index,
                    actions = descriptionActions,
                )
            }
        }
        info.hint?.let { hint ->
            IdWrap(
                message = hint.text,
                testTags = InfoTestTags("current product info icon", "current product info description", 5),
                modifier = Modifier.padding(top = AppTheme.spacing.large),
                type = hint.iconConfig,
            )
        }
        // The divider and its spacing sit inside this block, so a card without tariff info ends
        // with no trailing divider.
        info.tariffInfo?.let { recurringCharge ->
            VerticalSpacer(AppTheme.spacing.medium)
            HorizontalDivider(color = AppTheme.colors.divider)
            VerticalSpacer(AppTheme.spacing.medium)

            val included = stringResource(R.string.including_booked_options)
            val monthlyPrice =
                recurringCharge.monthlyPrice

            // Missing parts fall back to defaults before formatting: euro 9 with null cents and
            // suffix gives the arguments 9, 0 and "mtl.".
            val price =
                stringResource(
                    R.string.current_product_price,
                    monthlyPrice.euro ?: 0,
                    monthlyPrice.cents ?: 0,
                    monthlyPrice.suffix ?: "mtl.",
                )

            // A nullable flag counts only when it is exactly true; null or false leaves the bare
            // price, otherwise the included-options text follows after one space.
            val priceLabel = if (recurringCharge.included == true) "$price $included" else price

            EntityExpiryLabel(
                text = priceLabel,
                modifier = Modifier.testTag("current product price"),
                style =
                    AppTheme.typography.EntityLabel.copy(
                        color = AppColors.scheme.textAccent,
                    ),
            )
        }
    }
}
