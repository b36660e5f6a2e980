/*
 * Shows the checkout summary for datapasses. A header row holds the price title and an info line.
 * The price itself is shown through DataConsumptionContent, which is fed a FairPriceViewModel
 * built from the given price, unit and duration text. An order button at the end calls onConfirm.
 * All spacing, type styles and colors come from AppDimens, AppDimens.typography and GlobalColors.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import de.talvovio.meincongstar.R

@Keep2
@Composable
internal fun DatapassPriceSummary(price: String, priceUnit: String, onConfirm: () -> Unit) {
    val spacer = AppDimens.spacing
    val baseline = AppDimens.typography
    val colors = GlobalColors.palette


    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // mergeDescendants makes the title and info text one accessibility node, so they are read
        // out together.
        Row(modifier = Modifier.semantics(mergeDescendants = true){}, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.book_datapass_available_datapasses_price_title),
                modifier = Modifier
                    .testTag("total price datapasses checkout")
                    .padding(end = spacer.titleEnd),
                style = baseline.title.copy(color = colors.text)
            )
            Text(
                stringResource(R.string.book_datapass_available_datapasses_price_title_info),
                modifier = Modifier
                    .testTag("total price datapasses checkout info")
                    .padding(bottom = spacer.infoBottom),
                style = baseline.info.copy(color = colors.text)
            )
        }
        // The duration string is passed as the accessibility description, not as visible text, so
        // screen readers announce the price together with its duration.
        val priceDurationText = stringResource(R.string.book_datapass_available_datapasses_price_duration)
        // A new view model is built from the arguments on every composition, so the shown price
        // always follows the current price and priceUnit.
        val viewModel = FairPriceViewModel(
            FairPriceState(
                price = price,
                priceFormat = priceUnit,
                accessibilityDescription = priceDurationText,
            )
        )
        DataConsumptionContent(modifier = Modifier.padding(top = spacer.contentTop), viewModel = viewModel)
        // The fixed content description labels the order button for accessibility and lookup,
        // independent of the localized label.
        FairThemeButtons.buttonLayout(
            label = stringResource(R.string.btn_order_confirm),
            contentDescription = "datapass checkout order button",
            modifier = Modifier.padding(top = spacer.buttonTop),
            onClick = onConfirm
        )
    }

}
