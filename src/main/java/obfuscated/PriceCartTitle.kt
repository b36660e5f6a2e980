/*
 * Shows a cart price section: a heading with the title above one price list item built from
 * priceInfo. priceIndex sets both the item's test tag and its index.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
private fun PriceCartTitle(priceIndex: Int, title: String, priceInfo: Price) {
    Column(
        modifier = Modifier.padding(horizontal = AppTheme.dimens.spacing),
    ) {
        // The test tag embeds priceIndex, so index 2 gives "price cart title 2" and each section
        // stays distinct in UI tests.
        Text(
            text = title,
            modifier = Modifier.testTag(tag = "price cart title $priceIndex"),
            style = AppTheme.typography.heading.copy(color = AppColors.palette.title),
        )
        VerticalSpacer(AppTheme.dimens.sectionSpacing)
        // A missing title, description or base fee becomes an empty string, while duration is
        // passed through unchanged.
        PriceListItem(
            item = PriceListItemModel(
                content = CartPriceContent(
                    title = priceInfo.title ?: "",
                    description = priceInfo.description ?: "",
                    baseFee = priceInfo.baseFee ?: "",
                    duration = priceInfo.duration,
                ),
                index = priceIndex,
                textStyle = PriceTextStyle.Custom(AppTheme.typography.body),
            ),
        )
    }
}
