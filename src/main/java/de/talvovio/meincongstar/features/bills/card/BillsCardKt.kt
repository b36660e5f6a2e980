/*
 * Builds a dashboard card that summarizes bills. Its state comes either from a hardcoded sample,
 * when the display mode is Placeholder, or from the view model's state flow. BillsCard settles the
 * state, the test tag suffix and the click icon, then wraps BillsCardFrame in SkeletonLayout. It
 * renders nothing when the state is Hidden. BillsCardFrame adds the optional whole-card click, the
 * header, and either the price and month content or an error message. BillsCardContent puts the
 * price beside a bar chart of recent months, drawn only on the large card, where each bar fills
 * its fraction of a fixed bar height.
 */
package de.talvovio.meincongstar.features.bills.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.LocalScreen
import de.talvovio.meincongstar.core.ui.viewModels
import androidx.compose.runtime.getValue
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceLeftSide
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceModel
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceStyle
import de.talvovio.meincongstar.core.ui.components.FairPriceView
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.BaseCard
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.CardHeader
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.CardMessage
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.SkeletonLayout
import kotlin.math.roundToInt
import obfuscated.BillMonthBar
import obfuscated.CardDisplay
import obfuscated.CardIcon
import obfuscated.CardMode
import obfuscated.clickableItem
import obfuscated.FairColors
import obfuscated.FairTheme

@Composable
fun BillsCard(displayOptions: CardDisplay) {
    // Resolved in every mode, because the default click icon binds viewModel::onCardClick even
    // while placeholder state is shown.
    val viewModel by LocalScreen.current.viewModels<BillsCardViewModel>()
    val state: BillsCardState = if (displayOptions.mode == CardMode.Placeholder) {
        // Placeholder content shown in fake display mode
        BillsCardState.Content(
            stringResource(R.string.dashboard_component_bills_last_month_fake),
            FairPriceModel(
                FairPriceLeftSide("12", "00"),
                style = FairPriceStyle.FairTheme.FAIR_THEME_SUITE_5
            ),
            listOf(
                BillMonthBar("Nov", 0.5f),
                BillMonthBar("Dez", 1.0f),
                BillMonthBar("Jan", 0.33f),
                BillMonthBar("Feb", 0.73f),
                BillMonthBar("M\u00e4r", 1.0f),
                BillMonthBar("Apr", 0.82f)
            )
        )
    } else {
        // collectAsState makes the card recompose each time the view model emits a new state.
        viewModel.state.collectAsState().value
    }
    // Every id other than billsLarge, billsSmall included, gets the small suffix. The suffix goes
    // into every test tag in the card, so two cards on one screen can be told apart in tests.
    val testTagSuffix = if (displayOptions.id == "billsLarge") "overview large" else "overview small"
    // A supplied icon replaces both the default arrow and its click action, so the view model's
    // onCardClick is then not wired at all.
    val onClick = displayOptions.icon ?: defaultOnClick(viewModel, testTagSuffix)
    // Loading and Hidden count as having no content. Hidden skips the skeleton too, so the card
    // takes no space.
    val hasContent = state is BillsCardState.Content || state is BillsCardState.Error
    if (state !is BillsCardState.Hidden) {
        SkeletonLayout(state is BillsCardState.Loading, hasContent, displayOptions.modifier) { modifier ->
            BillsCardFrame(displayOptions, state, testTagSuffix, modifier, onClick)
        }
    }
}

/**
 * Pairs the arrow icon with the view model's click handler and the arrow's content description,
 * which BillsCardFrame later uses as the click label.
 */
@Composable
private fun defaultOnClick(viewModel: BillsCardViewModel, testTagSuffix: String): CardIcon =
    CardIcon(
        icon = { BillsNavigateToDetailsIcon(testTagSuffix) },
        contentDescription = R.string.bills_arrow_content_description,
        onClick = viewModel::onCardClick
    )

/**
 * Draws the card body for any state, so it can be reused by callers that supply their own state
 * and icon.
 */
@Composable
fun BillsCardFrame(
    displayOptions: CardDisplay,
    state: BillsCardState,
    testTagSuffix: String,
    modifier: Modifier = Modifier,
    onClick: CardIcon? = null
) {
    val action = onClick?.onClick
    // The card is clickable only when an icon was given and that icon carries an action. An icon
    // without an action is still drawn in the header but does nothing on tap.
    val clickModifier = if (onClick != null && action != null) {
        val label = onClick.contentDescription?.let { stringResource(it) }
        // remember(action) keeps the same lambda across recompositions until the action itself
        // changes.
        modifier.clickableItem(onClickLabel = label, onClick = remember(action) { { action() } })
    } else {
        modifier
    }
    // Only billsLarge gets the full content and both error lines. Any other id is treated as small
    // here.
    val isLargeCard = displayOptions.id == "billsLarge"
    BaseCard(clickModifier.testTag("bills_card $testTagSuffix")) {
        Column {
            // The icon appears in the header, but its action is attached to the whole card through
            // clickModifier.
            BillsCardHeader(displayOptions, testTagSuffix, onClick?.icon)
            Spacer(Modifier.height(FairTheme.dimensions.spacingMedium))
            // Loading and any other state draw only the header and spacer inside the card.
            when (state) {
                is BillsCardState.Content -> BillsCardContent(state, testTagSuffix, isLargeCard)
                is BillsCardState.Error -> {
                    val title = state.titleRes?.let { stringResource(it) }
                    // Small cards only show the subtitle when there is no title
                    val subtitle = if (isLargeCard || title == null) {
                        state.subtitleRes?.let { stringResource(it) }
                    } else {
                        null
                    }
                    CardMessage(
                        title,
                        subtitle,
                        "bills_card_error_title $testTagSuffix",
                        "bills_card_error_subtitle $testTagSuffix"
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Shows the price and month on the left. When showAllRecentBills is true, it also shows a label
 * and the bar chart on the right.
 */
@Composable
fun BillsCardContent(state: BillsCardState.Content, testTagSuffix: String, showAllRecentBills: Boolean) {
    val dimensions = FairTheme.dimensions
    // IntrinsicSize.Min gives the row the height of its tallest child, so the fillMaxHeight
    // columns can stretch to match it.
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Weights 1.2 and 1.7 split the width between price and chart. Without the chart, this
        // column is the only weighted child and takes all the remaining width.
        Column(
            modifier = Modifier.weight(1.2f).fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            FairPriceView(
                Modifier.testTag("bills_card_price $testTagSuffix").height(dimensions.priceHeight),
                state.price
            )
            Column {
                if (showAllRecentBills) {
                    Text(
                        stringResource(R.string.bills_card_last_bill_label),
                        Modifier.testTag("bills_card_last_bill_month_label $testTagSuffix"),
                        style = FairTheme.typography.body
                    )
                }
                Text(
                    state.month,
                    Modifier.testTag("bills_card_last_bill_month_value $testTagSuffix"),
                    style = FairTheme.typography.body
                )
            }
        }
        if (showAllRecentBills) {
            BillDiagramLayout(
                dimensions.spacingMedium,
                Modifier.padding(end = dimensions.spacingLarge).fillMaxHeight().weight(1.7f)
            ) {
                // The index is ignored. Bars are drawn in list order, left to right.
                state.bars.forEachIndexed { _, bar ->
                    val fraction = bar.fraction
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // A fixed track of spacingMedium by barHeight. The spacer and the bar
                        // share its height by weight, so fraction 0.25 gives the spacer about 0.75
                        // and the bar a quarter of the track, pushed to the bottom.
                        Column(Modifier.size(dimensions.spacingMedium, dimensions.barHeight)) {
                            // Slightly above 1 so the spacer weight stays positive for full bars
                            Spacer(Modifier.fillMaxHeight().weight(1.0000001f - fraction))
                            // Used only for the test tag. For example, fraction 0.333 gives 33.3,
                            // rounds to 33, and appears as 0.33 in "bill month Jan + 0.33".
                            val percent = bar.fraction * 100f
                            Box(
                                Modifier.fillMaxSize()
                                    .weight(fraction)
                                    .clip(
                                        RoundedCornerShape(
                                            topStart = dimensions.radiusSmall,
                                            topEnd = dimensions.radiusSmall
                                        )
                                    )
                                    .background(FairColors.palette.accent)
                                    .testTag("bill month ${bar.month} + ${percent.roundToInt() / 100f}")
                            )
                        }
                        Spacer(Modifier.height(dimensions.spacingSmall))
                        Text(
                            bar.month,
                            Modifier.testTag("bill month ${bar.month} + ${(bar.fraction * 100f).roundToInt() / 100f} label"),
                            maxLines = 1,
                            style = FairTheme.typography.caption
                        )
                    }
                }
            }
        }
    }
}

/**
 * Titles the card and shows the optional icon on its right.
 */
@Composable
fun BillsCardHeader(
    displayOptions: CardDisplay,
    testTagSuffix: String,
    icon: (@Composable () -> Unit)?
) {
    // Only billsSmall gets the short title. billsLarge and any other id get the full one.
    val title = stringResource(
        if (displayOptions.id == "billsSmall") R.string.bills_card_title_short else R.string.bills_card_title
    )
    // A missing icon becomes an empty composable, so CardHeader always receives one.
    CardHeader(title, "bills_card_header $testTagSuffix", icon = icon ?: {})
}

/**
 * The arrow is decorative. Its meaning reaches accessibility services through the card's click
 * label, so the image has no description of its own.
 */
@Composable
fun BillsNavigateToDetailsIcon(testTagSuffix: String) {
    Image(
        painter = painterResource(R.drawable.ic_fair_arrow_right),
        contentDescription = null,
        modifier = Modifier.testTag("bills_card_header_image $testTagSuffix")
            .size(FairTheme.dimensions.spacingLarge),
        colorFilter = ColorFilter.tint(FairTheme.colors.primary)
    )
}
