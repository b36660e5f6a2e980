/*
 * Shows the service hotline card: HotlineCard obtains a ServiceHotlineViewModel from LocalScreen,
 * collects its serviceHotlineInfos as state and passes it to HotlineCardLayout. The layout stacks
 * the opening-hours lines above a call button, and tapping the button hands the hotline number to
 * fi.
 */
package obfuscated

import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R
import kotlinx.collections.immutable.ImmutableList

@Composable
fun HotlineCard(modifier: Modifier = Modifier, fi: RelocationActions) {
    val viewModel = LocalScreen.current.createViewModel<ServiceHotlineViewModel>()
    // Each new emission of the flow recomposes the card with the latest hotline data.
    val uiState by viewModel.serviceHotlineInfos.collectAsState()

    HotlineCardLayout(uiState, modifier, fi)
}

@Composable
fun HotlineCardLayout(data: HotlineCardUiState, modifier: Modifier, fi: RelocationActions) {
    val dimensions = AppTheme.dimensions
    ContentCard(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.Top)
            .padding(vertical = dimensions.cardVerticalPadding, horizontal = dimensions.cardHorizontalPadding)
            .testTag("hotline card main layout")
    ) {
        Column {
            // Opening hours come first, so the call button always sits below them inside the same
            // card.
            HotlineInfoList(data.openingHours)
            CallButton(data.hotlineNumber, fi)
        }
    }
}

@Composable
fun HotlineInfoList(items: ImmutableList<String>) {
    Row(modifier = Modifier.padding(bottom = AppTheme.dimensions.infoRowBottomPadding)) {
        Column {
            // The index in each test tag keeps the tags unique per line; an empty list draws no
            // lines but still keeps the row's bottom padding.
            items.forEachIndexed { index, text ->
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(bottom = AppTheme.dimensions.infoLineBottomPadding)
                        .testTag("hotline card service hotline info $index"),
                    style = AppTheme.typography.body.copy(color = AppColors.palette.text)
                )
            }
        }
    }
}

@Composable
fun CallButton(number: String, fi: RelocationActions) {
    SimpleButton(
        text = number,
        testTagName = "hotline card call service button",
        style = ButtonStyle.OUTLINED,
        tone = ButtonTone.ON_DARK,
        size = ButtonSize.MEDIUM,
        iconConfig = ButtonIconConfig(R.drawable.ic_consumption_telephony, ButtonIconAlignment.BEFORE_TEXT),
        onClick = { fi(number) }
    )
}
