/*
 * Builds a read-only detail card for SMS and telephony consumption from a CardState, with no state
 * of its own. Values flow one way from data into the composables, top to bottom: a header, a row
 * with the consumption values and a subtitle, an optional hint box, the meta-info block and an
 * optional button. The only output is a CardEvents.ShowUsageAggregation sent through onEvent.
 */
package de.talvovio.meincongstar.features.consumption.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.secondaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.BaseCard
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.InfoBox
import obfuscated.AppTheme
import obfuscated.CardState
import obfuscated.ConsumptionMetaInfo
import obfuscated.InfoBoxContent
import obfuscated.ThemeColors
import obfuscated.localizedString

/**
 * onEvent defaults to null, and the safe call in the button's onClick means a tap then does
 * nothing.
 */
@Composable
fun SmsTelephonyDetailCard(
    modifier: Modifier = Modifier,
    data: CardState,
    onEvent: ((CardEvents) -> Unit)? = null
) {
    // consumption may be null, so title and subtitle below fall back to empty strings, and
    // validFrom and prolongation reach the meta info as null.
    val item = data.consumption
    val spacing = AppTheme.spacing
    // mergeDescendants = true with an empty block merges all children into one accessibility node,
    // so a screen reader announces the card as a whole; the test tag lets UI tests find it.
    BaseCard(
        modifier =
            modifier
                .testTag("sms telephony detail card")
                .wrapContentHeight()
                .semantics(mergeDescendants = true) { },
    ) {
        Column {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    modifier = Modifier.testTag("sms telephony detail card header text"),
                    text = data.title,
                    style = AppTheme.typography.headline.copy(color = ThemeColors.colors.primaryText)
                )
            }
            // SpaceBetween keeps the values at the start and the subtitle at the end of the row,
            // both centred vertically.
            Row(
                modifier = Modifier
                    .padding(top = spacing.medium)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SmsTelephonyCardValues(
                    title = item?.title ?: "",
                    subtitle = item?.subtitle ?: "",
                    type = data.type,
                    tag = "details",
                    value = data.value
                )
                // The subtitle is capped at two lines and ends in an ellipsis; unbounded
                // wrapContentHeight lets it measure taller than the height the row allows.
                Text(
                    modifier = Modifier
                        .wrapContentHeight(unbounded = true)
                        .testTag("sms telephony detail card subtitle")
                        .padding(top = spacing.medium),
                    text = data.subtitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.caption.copy(color = ThemeColors.colors.secondaryText)
                )
            }
            // The hint box appears only when a hint is set and always uses the same error-hint
            // outline image.
            if (data.hint != null) {
                InfoBox(
                    modifier = Modifier.padding(top = spacing.large),
                    infoBoxState = data.hint,
                    content = InfoBoxContent(
                        imageContentDescription = "sms telephony card hint image",
                        textContentDescription = "sms telephony card hint text"
                    ),
                    image = R.drawable.fair_error_hint_outline
                )
            }
            // The first meta-info field is passed as null, and changedOn = true is fixed for this
            // card.
            consumptionCardMetaInfo(
                ConsumptionMetaInfo(
                    null,
                    data.termsAndConditionsUrl,
                    item?.validFrom,
                    item?.prolongation,
                    data.sellerUrl,
                    data.imprintUrl
                ),
                changedOn = true,
                tag = "details"
            )
            // showUsageAggregation is compared with true, so both null and false hide the button.
            if (data.showUsageAggregation == true) {
                secondaryButton(
                    modifier = Modifier
                        .padding(top = spacing.medium)
                        .height(spacing.buttonHeight)
                        .testTag("sms telephony detail card connection data"),
                    text = localizedString(R.string.consumption_prepaid_show_usage_aggregation),
                    onClick = { onEvent?.invoke(CardEvents.ShowUsageAggregation) }
                )
            }
        }
    }
}
