/*
 * Composable that shows the data-pass pricing content for a FairPriceViewModel inside a column,
 * followed by a spacer. The current Android context is read once and passed down. The constraint
 * layout merges its descendants' semantics and exposes test tags as resource IDs.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun DataConsumptionContent(
    modifier: Modifier = Modifier,
    viewModel: FairPriceViewModel,
    widgetCode: String = ""
) {
    val context = LocalContext.current

    Column(modifier = modifier) {
        ConstraintLayout(
            modifier = Modifier
                .semantics(mergeDescendants = true) { testTagsAsResourceId = true }
        ) {
            DataPassPricingContent(
                fairPriceViewModel = viewModel,
                widgetCode = widgetCode,
                context = context
            )
        }
        // The spacer comes after the constraint layout, so the view model's bottomPadding adds
        // space below the pricing content.
        TalvovioSpacer(Modifier.height(viewModel.bottomPadding))
    }
}
