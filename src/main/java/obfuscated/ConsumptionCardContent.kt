/*
 * Renders the detail rows and last-updated caption of a consumption card from a
 * ConsumptionCardData, leaving out each row whose value is null. ConsumptionDetails emits
 * remaining time, expiry date, used amount, estimated consumption and the caption in that order,
 * and every test tag ends with testTagSuffix. The highlight flag reaches only the caption, where
 * it picks the text colour. formatVolume builds the accessibility text for the two volume rows.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.j
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R

/**
 * Shows the caption alone in a row; its colour is highlightText when isInHighlightState is true
 * and defaultText otherwise.
 */
@Composable
fun ConsumptionCardLastUpdated(
    modifier: Modifier,
    lastUpdatedText: String,
    isInHighlightState: Boolean,
    testTagSuffix: String,
) {
    Row(
        modifier = modifier.d(1f),
        verticalAlignment = Alignment.k,
        horizontalArrangement = Arrangement.h,
    ) {
        TextBlock(
            text = lastUpdatedText,
            modifier = Modifier.testTag(
                "consumption card last updated text $testTagSuffix",
            ),
            overflow = TextOverflow.c,
            textStyle = AppDimens.typography.caption.copy(
                color = if (isInHighlightState) AppColors.highlightText else AppColors.defaultText,
            ),
        )
    }
}

@Composable
fun ConsumptionDetails(
    details: ConsumptionCardData,
    isInHighlightState: Boolean,
    testTagSuffix: String,
) {
    // Only this first row uses headerSpacing above it; without a remaining time, a spacer built
    // from itemSpacing stands in its place.
    details.remainingTime?.let { remainingTime ->
        LabeledTextRows.Entry(
            label = R.string.remaining_time,
            testTag = "consumption card remaining time $testTagSuffix",
            modifier = Modifier.j(top = AppDimens.spacing.headerSpacing),
            contentState = TextFieldState(remainingTime),
        )
    } ?: SpacerBox(Modifier.e(AppDimens.spacing.itemSpacing))

    details.runningUntil?.let { runningUntil ->
        LabeledTextRows.Entry(
            label = R.string.expiry_date,
            testTag = "consumption card running until $testTagSuffix",
            modifier = Modifier.j(top = AppDimens.spacing.itemSpacing),
            contentState = TextFieldState(runningUntil),
        )
    }

    // The row appears only when both the amount and its label are set, so either one alone shows
    // nothing.
    if (details.usedAmount != null && details.usedAmountLabel != null) {
        LabeledTextRows.Entry(
            label = details.usedAmountLabel!!,
            testTag = "consumption card used amount $testTagSuffix",
            modifier = Modifier.j(top = AppDimens.spacing.itemSpacing),
            contentState = TextFieldState(details.usedAmount!!),
            accessibilityText = details.usedAmount!!.formatVolume(),
        )
    }

    // As with the used amount, the screen shows the raw value while accessibility gets the
    // formatVolume text.
    details.estimatedConsumption?.let { estimatedConsumption ->
        LabeledTextRows.Entry(
            label = R.string.estimated_consumption,
            testTag = "consumption card estimated consumption $testTagSuffix",
            modifier = Modifier.j(top = AppDimens.spacing.itemSpacing),
            contentState = TextFieldState(estimatedConsumption),
            accessibilityText = estimatedConsumption.formatVolume(),
        )
    }

    // The caption gets sectionSpacing above it, and it is the only place isInHighlightState is
    // passed on.
    details.lastUpdated?.let { lastUpdatedText ->
        ConsumptionCardLastUpdated(
            modifier = Modifier.j(top = AppDimens.spacing.sectionSpacing),
            lastUpdatedText = lastUpdatedText,
            isInHighlightState = isInHighlightState,
            testTagSuffix = testTagSuffix,
        )
    }
}

/**
 * Removes every dot and then swaps the telephony volume unit text for the full minutes word; both
 * replacements match literal text, not a regex, so "1.250" becomes "1250".
 */
@Composable
fun String.formatVolume(): String {
    return replace(".", "")
        .replace(
            StringResources.get(R.string.consumption_telephony_volume_unit),
            StringResources.get(R.string.minutes_full),
        )
}
