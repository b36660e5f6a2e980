package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R

/**
 * Data pass consumption card: title, usage or error details, consumption details
 * and, when enabled in the display configuration, the data pass booking row.
 *
 * @param state Consumption data for the display. Null represents no data available.
 * @param content Content data including the title icon.
 * @param display Display configuration including error info and booking flags.
 * @param testTagPrefix Prefix used to scope component test tags.
 * @param onDataPassClick Passed to the booking row as its click action.
 */
@Composable
fun DataConsumptionCard(
    state: DataConsumptionCardState?,
    content: DataPassContent?,
    display: DataPassDisplayConfig,
    testTagPrefix: String,
    isExpanded: Boolean,
    onDataPassClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = LayoutAlignment.start
    ) {
        // The title falls back to the string resource when the state is null or its title is null.
        DataPassTitle(state?.title ?: resourceString(R.string.data_consumption_title_data), display.isDisabled, content?.titleIcon, testTagPrefix)
        // Usage requires a state and an unhidden usage area. Otherwise the error branch runs,
        // including when a state exists but usage is hidden.
        if (state != null && !display.hidesUsage) {
            // Usage of the data pass
            DataPassUsage(state, display, display.isDisabled, testTagPrefix)
            // Info text displayed under the usage area
            state.infoText?.let { infoText ->
                val icon = if (state.isWarning) R.drawable.fair_error_hint_outline else R.drawable.fair_info_circle_outlined
                // A warning state switches the hint icon from info to error.
                HintText(
                    text = infoText,
                    testTags = TestTagSet("data pass info text icon $testTagPrefix", "data pass info text $testTagPrefix", 5),
                    modifier = Modifier.padding(top = Spacing.defaults.infoTextTop),
                    icon = icon,
                    disabled = display.isDisabled
                )
            }
        } else {
            // Error details, if the display configuration has any
            val errorInfo = display.error
            // When there is no error info, this branch renders nothing.
            if (errorInfo != null) {
                LabeledTextRows.TitleSubtitleText(
                    title = errorInfo.title,
                    subtitle = errorInfo.description,
                    titleTestTag = "data pass error title $testTagPrefix",
                    subtitleTestTag = "data pass error description $testTagPrefix",
                    modifier = Modifier.padding(top = Spacing.defaults.errorTop),
                    disabled = display.isDisabled,
                    titleColor = errorInfo.titleColor
                )
            }
        }
        // Consumption details, also shown when there is no state
        ConsumptionCardContent.ConsumptionDetails(
            ConsumptionUsageDetails(state?.usedAmount, state?.totalAmount, null, null, state?.remainingAmount, state?.validity),
            display.isDisabled,
            testTagPrefix
        )
        // Book data pass row - only shown when enabled in the display configuration
        if (display.showBookingButton) {
            // The row receives the inverse of isExpanded, together with the hidesUsage flag.
            BookDataPassRow(
                display.isDisabled,
                testTagPrefix,
                display.isBooked,
                display.hidesUsage,
                !isExpanded,
                onDataPassClick
            )
        }
    }
}
