/*
 * Renders a bills screen with Jetpack Compose. billsScreen collects the view model's state and
 * passes it, with the view model's event handler, to billsContent, which wraps the root content in
 * AppTheme. A year card stacks month sections, and each section has a clickable header that sends
 * ToggleSection and an animated body of bill rows and evn links, whose clicks send OpenBill or
 * OpenEvn. Visible texts are hidden from accessibility services, and one merged content
 * description per row or header is read instead. Test tags join year, month, key, title or index
 * so tests can find each element.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package obfuscated

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.bills.BillsUiEvent

/**
 * Shared by the chevron rotation and the section expand and shrink animations, which also share
 * the 300 ms duration.
 */
val defaultEasing = Easings.standard

/**
 * Draws up to two independent elements for one month entry: a bill row when bill is non-null and
 * an evn link when evn is non-null. If both are null, nothing is drawn. Index is the position
 * within the section and is used only in test tags.
 */
@Composable
fun billItem(billData: BillData, index: Int, onEvent: (BillsUiEvent) -> Unit) {
    val bill = billData.bill
    val yearMonth = billData.yearMonth

    if (bill != null) {
        // Cents of "00" are left out of the spoken price
        val priceDescription = bill.amount?.let { PriceFormatter.splitPrice(it) }?.let { (euros, cents) ->
            stringResource(R.string.talkback_price_description, euros, if (cents != "00") cents else "")
        } ?: ""
        // The formatted month and the spoken price are joined with a space into one format
        // argument. With a null amount, priceDescription is empty and that argument ends in a
        // trailing space.
        val rowDescription = stringResource(
            R.string.bill_content_description,
            billData.name,
            "${DateFormats.formatMonth(yearMonth)} $priceDescription",
        )
        // mergeDescendants plus contentDescription makes the whole row a single accessibility
        // node. The children in billRowContent mark themselves invisibleToUser, so their texts are
        // not read a second time. The click sends the bill together with its billData.
        Row(
            modifier = Modifier
                .semantics(mergeDescendants = true) { contentDescription = rowDescription }
                .testTag("bill_view_row_item_name ${DateFormats.formatYear(yearMonth)} ${DateFormats.formatMonth(yearMonth)} $index")
                .fillMaxWidth()
                .clip(RoundedCornerShape(AppTheme.dimens.spacingMedium))
                .clickableItem(null, null) { onEvent(BillsUiEvent.OpenBill(bill, billData)) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Receives the year and month already formatted, so its test tags match the tag on
            // this row.
            billRowContent(
                bill.amount,
                billData.name,
                DateFormats.formatYear(yearMonth),
                DateFormats.formatMonth(yearMonth),
                index
            )
        }
    }
    // The evn link does not depend on a bill being present, so a month can show only this link.
    val evn = billData.evn
    if (evn != null) {
        // Replaces the visible link text for accessibility with a description that names the
        // month.
        val evnDescription = stringResource(R.string.bill_evn_content_description, DateFormats.formatMonth(yearMonth))
        Text(
            text = stringResource(R.string.bills_show_evn),
            modifier = Modifier
                .semantics { contentDescription = evnDescription }
                .testTag("bills_view_evn_name ${DateFormats.formatYear(yearMonth)} ${DateFormats.formatMonth(yearMonth)} $index")
                .padding(start = AppTheme.dimens.spacingLarge, end = AppTheme.dimens.spacingMedium)
                .clip(RoundedCornerShape(AppTheme.dimens.spacingMedium))
                .clickableItem(null, null) { onEvent(BillsUiEvent.OpenEvn(evn, billData)) },
            color = AppTheme.colors.primaryAlt,
            style = AppTheme.typography.link,
        )
    }
}

/**
 * Takes plain state and a callback, so this tree depends on no view model.
 */
@Composable
fun billsContent(uiState: BillsUiState, onEvent: (BillsUiEvent) -> Unit) {
    AppTheme {
        BillsViewRootContent(uiState, onEvent)
    }
}

@Composable
fun billsScreen(viewModel: BillsDownloadViewModel) {
    // collectAsState recomposes on each newly emitted state. Every UI event is routed to
    // handleEvent through the bound reference.
    val uiState by viewModel.uiState.collectAsState()
    billsContent(uiState, viewModel::handleEvent)
}

/**
 * Fills the available space and centres an info icon above the empty-list text.
 */
@Composable
fun emptyBillsList() {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_info_circle),
                contentDescription = stringResource(R.string.content_description_info_symbol),
                modifier = Modifier.testTag("bills_view_empty_list_info_icon"),
                colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
            )
            Text(
                text = stringResource(R.string.bill_list_empty),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.spacingSmall)
                    .testTag("bills_view_empty_list_info_text"),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
            )
        }
    }
}

/**
 * Turns the down chevron by a quarter turn when collapsed and leaves it unturned when expanded.
 * Key and title only build the test tag. The icon is hidden from accessibility because the
 * header's description already states the expanded or collapsed state.
 */
@Composable
fun expandChevron(key: String, title: String, expanded: Boolean) {
    // When expanded changes, the angle animates from its current value to the new target over 300
    // ms. graphicsLayer applies it at draw time without a new layout.
    val rotation = animateFloatAsState(
        targetValue = if (expanded) 0.0f else -90.0f,
        animationSpec = tween(durationMillis = 300, easing = defaultEasing),
        label = "chevron rotation",
    )
    Image(
        painter = painterResource(R.drawable.ic_chevron_down_cropped),
        contentDescription = null,
        modifier = Modifier
            .testTag("bills_view_row_item_expand_icon $key $title")
            .semantics { invisibleToUser() }
            .size(AppTheme.dimens.iconSize)
            .graphicsLayer(rotationZ = rotation.value),
        colorFilter = ColorFilter.tint(ColorPalette.colors.iconTint),
    )
}

/**
 * Builds the header description from title, spoken sum and the expanded or collapsed phrase. For
 * example, a title of "March" with a null sum gives "March", two spaces, then the phrase. The
 * caller's modifier is applied first, so its padding lies outside the clipped, clickable area.
 */
@Composable
fun monthHeader(headline: MonthHeadline, expanded: Boolean, modifier: Modifier, onClick: () -> Unit) {
    val text = if (expanded) {
        stringResource(R.string.bills_expanded_content_description)
    } else {
        stringResource(R.string.bills_collapsed_content_description)
    }
    // Cents of "00" are dropped in the same way as in billItem's spoken price.
    val sum = headline.sum
    // Cents of "00" are left out of the spoken price
    val priceValue = sum?.let { PriceFormatter.splitPrice(it) }?.let { (euros, cents) ->
        stringResource(R.string.talkback_price_description, euros, if (cents != "00") cents else "")
    } ?: ""
    val title = headline.title
    val headerDescription = "$title $priceValue $text"
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(AppTheme.dimens.spacingMedium))
            .semantics(mergeDescendants = true) { contentDescription = headerDescription }
            .clickableItem(null, null, onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the chevron and title all the width left over, which keeps the sum at
        // the end of the row.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            expandChevron(headline.key, title, expanded)
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = AppTheme.dimens.spacingMedium)
                    .semantics { invisibleToUser() }
                    .testTag("month_headline ${headline.key} $title"),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.headline,
            )
        }
        // The sum text is shown only when a sum exists. It is hidden from accessibility because
        // the merged description already speaks it.
        if (sum != null) {
            Text(
                text = stringResource(R.string.bills_amount, sum),
                modifier = Modifier
                    .semantics { invisibleToUser() }
                    .testTag("month_headline_sum ${headline.key} $title"),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.headline,
            )
        }
    }
}

/**
 * Expansion state is read from section.expanded, and this file keeps none of its own. The gap
 * under the header animates between 0 and spacingSmall along with the body.
 */
@Composable
fun monthSection(section: MonthHeader, onEvent: (BillsUiEvent) -> Unit) {
    Column {
        val bottomPadding by animateDpAsState(
            targetValue = if (section.expanded) AppTheme.dimens.spacingSmall else 0.dp,
            animationSpec = tween(durationMillis = 300),
        )
        monthHeader(
            headline = section.headline,
            expanded = section.expanded,
            modifier = Modifier.padding(bottom = bottomPadding),
            onClick = { onEvent(BillsUiEvent.ToggleSection(section)) },
        )
        // Enter grows the body from the top over 300 ms while it fades in over 150 ms. Exit
        // shrinks it toward the top while it fades out over 1800 ms. AnimatedVisibility keeps the
        // bills composed until the exit animations finish.
        AnimatedVisibility(
            visible = section.expanded,
            enter = expandVertically(
                animationSpec = tween(durationMillis = 300, easing = defaultEasing),
                expandFrom = Alignment.Top,
            ) + fadeIn(animationSpec = tween(durationMillis = 150)),
            exit = shrinkVertically(
                animationSpec = tween(durationMillis = 300, easing = defaultEasing),
                shrinkTowards = Alignment.Top,
            ) + fadeOut(animationSpec = tween(durationMillis = 1800)),
        ) {
            // The index restarts at 0 in each section, so row tags also carry year and month to
            // tell rows apart.
            section.bills.forEachIndexed { index, billData ->
                billItem(billData, index, onEvent)
            }
        }
    }
}

/**
 * The arrow is decorative and hidden from accessibility. Callers supply the test tag through the
 * modifier.
 */
@Composable
fun openBillIcon(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.ic_fair_arrow_right),
        contentDescription = null,
        modifier = modifier
            .semantics { invisibleToUser() }
            .size(AppTheme.dimens.iconSize),
        colorFilter = ColorFilter.tint(ColorPalette.colors.iconTint),
    )
}

/**
 * The RowScope receiver allows weight(1f) on the name, which then fills the space before the
 * amount. Amount and arrow appear only for a non-null amount. A row without an amount shows only
 * its name but stays clickable through billItem.
 */
@Composable
fun RowScope.billRowContent(amount: Double?, name: String, year: String, month: String, index: Int) {
    Text(
        text = name,
        modifier = Modifier
            .semantics { invisibleToUser() }
            .testTag("bills_view_bill_name $year $month $index")
            .padding(start = AppTheme.dimens.spacingLarge)
            .weight(1f),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body,
    )
    if (amount != null) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.bills_amount, amount),
                modifier = Modifier
                    .semantics { invisibleToUser() }
                    .testTag("bills_view_amount $year $month $index")
                    .padding(end = AppTheme.dimens.spacingMedium),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
            openBillIcon(modifier = Modifier.testTag("bills_view_row_item_open_bill_btn_evn_icon $year $month $index"))
        }
    }
}

/**
 * Caption-style text in the secondary colour. Layout and tags come entirely from the caller's
 * modifier.
 */
@Composable
fun sectionTitle(text: String, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption,
    )
}

/**
 * Produces one card per YearData, with cardPadding on all four sides. The month sections are drawn
 * in list order, each with its header followed by its bills.
 */
@Composable
fun billsCard(yearData: YearData, onEvent: (BillsUiEvent) -> Unit, modifier: Modifier) {
    val padding = AppTheme.dimens.cardPadding
    AppCard(
        modifier = modifier,
        contentPadding = PaddingValues(padding, padding, padding, padding),
    ) {
        yearData.sections.forEach { section ->
            monthSection(section, onEvent)
        }
    }
}
