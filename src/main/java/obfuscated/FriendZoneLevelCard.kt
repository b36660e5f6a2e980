/*
 * Renders one discount level as a full-width column: a spacer, a fair-price view built from the
 * card's fields, a discount label, and a closing spacer. The price view and the label both take
 * their color from the level's discount color for the highlighted flag, so a highlighted level's
 * price and label change color together.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import de.talvovio.meincongstar.R

@Composable
fun FriendZoneLevelCard(
    card: FormattedPrice,
    level: RecommendationData.FriendZone.DiscountLevel,
    highlighted: Boolean,
    discount: Int,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The same dimensions set both spacers and the price view size, so the card stays
        // symmetric.
        val dimensions = Dimensions.standard
        VerticalSpacer(dimensions.verticalSpacing)
        val style = FairPriceViewModel.Defaults.defaultStyle
        // The price slot shows card.duration and the previous-price slot shows card.description.
        FairPriceView(
            modifier = Modifier.testTagModifier(null),
            fairPriceViewState = FairPriceViewState(
                uiState = FairPriceViewUiState(
                    title = card.title,
                    price = card.duration,
                    prevPrice = card.description,
                ),
                size = dimensions.priceViewSize,
                color = level.discountTextColor(selectedItem = highlighted),
                discount = discount,
                style = style,
            ),
            testTag = "friend zone level card ",
        )
        // The test tag embeds the discount, e.g. 10 gives "friend zone level card discount 10", so
        // each level's label can be found on its own in tests.
        Text(
            modifier = Modifier.testTag("friend zone level card discount $discount").testTagModifier(null),
            text = stringResource(id = R.string.recommend_discount),
            color = level.discountTextColor(selectedItem = highlighted),
            overflow = TextOverflow.Ellipsis,
            style = style.smallPriceTextStyle,
        )
        VerticalSpacer(dimensions.verticalSpacing)
    }
}
