/*
 * Renders the bills screen in Compose from the view model's state. billsView collects the state
 * flow and hands each snapshot, with the view model's handleEvent, to billsContent, which wraps
 * the layout in the screen container. Month groups are shown through monthlyBillsItem, whose
 * headline toggles a ToggleMonth event and whose rows animate in and out. No composable here keeps
 * its own expand state: expanded flags, sums and entries all come from the state objects. Every
 * tap reaches the view model as a BillsUiEvent through the shared onEvent callback.
 */
package de.talvovio.meincongstar.features.bills

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import obfuscated.AppCard
import obfuscated.AppTheme
import obfuscated.BillsCardData
import obfuscated.BillsScreenLayout
import obfuscated.BillsUiState
import obfuscated.MonthHeadlineData
import obfuscated.MonthlyBillEntry
import de.talvovio.meincongstar.core.ui.fairtheme.FairThemeContainer as ScreenContainer
import obfuscated.clickableItem
import obfuscated.monthText
import obfuscated.yearText

/**
 * Shared by the row expand and shrink and by the chevron rotation, so the chevron turns on the
 * same curve as the rows move.
 */
val expandEasing: Easing = FastOutSlowInEasing

@Composable
fun billsView(
    viewModel: BillsViewModel,
) {
    // Reading the collected state inside composition subscribes this composable, so every new
    // emission recomposes the screen with the latest snapshot.
    val uiState = viewModel.uiState.collectAsState().value
    // The method reference is the single event sink that every child below receives as onEvent.
    billsContent(uiState, viewModel::handleEvent)
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun billsContent(
    uiState: BillsUiState,
    onEvent: (BillsUiEvent) -> Unit,
) {
    ScreenContainer {
        Box(modifier = Modifier.testTag("bills_view_root")) {
            // screenState goes to the layout on its own, while the content lambda receives the
            // full uiState and the same callback.
            BillsScreenLayout(uiState.screenState, onEvent = onEvent) {
                BillsScreenContent(uiState, onEvent)
            }
        }
    }
}

@Composable
fun emptyBillsList() {
    // The column is centred in a box that fills the available size, so the icon and text sit in
    // the middle of the empty area.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Image(
                modifier = Modifier
                    .testTag("bills_view_empty_list_info_icon"),
                painter = painterResource(R.drawable.ic_info_circle),
                contentDescription = stringResource(R.string.content_description_info_symbol),
                colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimensions.spacingMedium)
                    .testTag("bills_view_empty_list_info_text"),
                text = stringResource(R.string.bill_list_empty),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.textPrimary
                )
            )
        }
    }
}

@Composable
fun monthHeadline(
    headline: MonthHeadlineData,
    expanded: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The whole headline row is the click target, and the clip makes the click feedback follow the
    // rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(AppTheme.dimensions.spacingSmall))
            .clickableItem(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f makes the icon and month label take all width the sum does not need, so the
        // sum always sits at the right edge.
        Row(
            modifier = Modifier.weight(1f, fill = true),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both labels reach expandIcon only to build its test tag. Its spoken description
            // depends on expanded alone.
            expandIcon(
                expandedDescription = headline.yearLabel,
                collapsedDescription = headline.monthLabel,
                expanded = expanded
            )
            Text(
                modifier = Modifier
                    .padding(start = AppTheme.dimensions.spacingSmall)
                    .testTag("month_headline ${headline.yearLabel} ${headline.monthLabel}"),
                text = headline.monthLabel,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.headline
            )
        }
        // With a null sum only the chevron and the month label are drawn.
        headline.sum?.let {
            Text(
                modifier = Modifier.testTag("month_headline_sum ${headline.yearLabel} ${headline.monthLabel}"),
                text = stringResource(R.string.bills_amount, it),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.headline
            )
        }
    }
}

@Composable
fun monthlyBillsItem(
    monthlyBills: MonthlyBills,
    onEvent: (BillsUiEvent) -> Unit
) {

    Column(
        modifier = Modifier
    ) {
        // The gap below the headline grows from 0 to spacingMedium over 300 ms, the same duration
        // as the row expansion, so both move together.
        val padding by animateDpAsState(
            targetValue = if (monthlyBills.expanded) AppTheme.dimensions.spacingMedium else 0.dp,
            animationSpec = tween(300)
        )
        monthHeadline(
            headline = monthlyBills.headline,
            expanded = monthlyBills.expanded,
            modifier = Modifier.padding(bottom = padding),
            onClick = { onEvent(BillsUiEvent.ToggleMonth(monthlyBills)) }
        )

        // On expand the rows grow downward from the top over 300 ms while fading in over 150 ms.
        // On collapse they shrink toward the top over 300 ms, with a fade-out tween of 1800 ms.
        AnimatedVisibility(
            visible = monthlyBills.expanded,
            enter = expandVertically(
                animationSpec = tween(300, easing = expandEasing),
                expandFrom = Alignment.Top
            ) + fadeIn(
                animationSpec = tween(150)
            ),
            exit = shrinkVertically(
                animationSpec = tween(300, easing = expandEasing),
                shrinkTowards = Alignment.Top
            ) + fadeOut(
                animationSpec = tween(1800)
            )
        ) {
            MonthBillRows(monthlyBills, onEvent)
        }
    }
}

@Composable
fun billRow(
    entry: MonthlyBillEntry,
    position: Int,
    onEvent: (BillsUiEvent) -> Unit
) {
    val bill = entry.bill
    val billYearMonth = entry.yearMonth
    // An entry may carry a bill, an evn item, both or neither. Each part renders only when
    // present, so an entry with neither draws nothing.
    if (bill != null) {
        // Month and year are spoken through the semantics description, so screen readers name the
        // bill by its period rather than by the row's text.
        val contentDescription = stringResource(
            R.string.bill_content_description,
            monthText(billYearMonth),
            yearText(billYearMonth)
        )
        Row(
            modifier = Modifier
                .semantics {
                    this.contentDescription = contentDescription
                }
                .testTag("bill_view_row_item_name ${yearText(billYearMonth)} ${monthText(billYearMonth)} $position")
                .fillMaxWidth()
                .clip(RoundedCornerShape(AppTheme.dimensions.spacingSmall))
                .clickableItem(
                    onClick = { onEvent(BillsUiEvent.OpenBill(bill, entry)) }
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            billRowContent(
                weightScope = this,
                amount = bill.amount,
                billName = entry.name,
                yearString = yearText(billYearMonth),
                monthString = monthText(billYearMonth),
                position = position,
            )
        }
    }

    val evnSettlement = entry.evn
    if (evnSettlement != null) {
        val contentDescription = stringResource(
            R.string.bill_evn_content_description,
            monthText(billYearMonth),
            yearText(billYearMonth)
        )
        // The evn link is a separate element under the bill row. Its start padding uses
        // rowPadding, the same start padding as the bill name in billRowContent.
        Text(
            modifier = Modifier
                .semantics { this.contentDescription = contentDescription }
                .testTag(
                    "bills_view_evn_name ${yearText(billYearMonth)} ${monthText(billYearMonth)} $position"
                )
                .padding(
                    start = AppTheme.dimensions.rowPadding,
                    end = AppTheme.dimensions.spacingSmall
                )
                .clip(RoundedCornerShape(AppTheme.dimensions.spacingSmall))
                .clickableItem(
                    onClick = { onEvent(BillsUiEvent.OpenEvn(evnSettlement, entry)) }
                ),
            text = stringResource(R.string.bills_show_evn),
            color = AppTheme.colors.textLink,
            style = AppTheme.typography.link
        )
    }
}

@Composable
fun billRowContent(
    weightScope: RowScope,
    amount: Double?,
    billName: String,
    yearString: String,
    monthString: String,
    position: Int,
) {
    // The RowScope is passed in explicitly because weight is only available inside a row scope.
    with(weightScope) {
        Text(
            modifier = Modifier
                .testTag("bills_view_bill_name $yearString $monthString $position")
                .padding(start = AppTheme.dimensions.rowPadding)
                .weight(1f, fill = true),
            text = billName,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )

        // With a null amount neither the amount nor the arrow is drawn, while the name still shows
        // and the row stays clickable in billRow.
        if (amount != null) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier
                        .testTag(
                            "bills_view_amount $yearString $monthString $position"
                        )
                        .padding(end = AppTheme.dimensions.spacingSmall),
                    text = stringResource(R.string.bills_amount, amount),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body
                )
                evnArrowIcon(
                    modifier = Modifier
                        .testTag(
                            "bills_view_row_item_open_bill_btn_evn_icon $yearString $monthString $position"
                        )
                )
            }
        }
    }
}

@Composable
fun evnArrowIcon(
    modifier: Modifier
) {
    // A null contentDescription makes the arrow decorative, since the surrounding row already
    // carries a description.
    Image(
        modifier = modifier
            .semantics { }
            .size(AppTheme.dimensions.iconSize),
        painter = painterResource(R.drawable.ic_fair_arrow_right),
        contentDescription = null,
        colorFilter = ColorFilter.tint(AppTheme.colors.iconColor)
    )
}

@Composable
fun sectionTitle(
    text: String,
    modifier: Modifier
) {
    // Applies the section-title colour and typography. The caller supplies layout and test tags
    // through the modifier.
    Text(
        modifier = modifier,
        text = text,
        color = AppTheme.colors.textSectionTitle,
        style = AppTheme.typography.sectionTitle,
    )
}

@Composable
fun expandIcon(
    expandedDescription: String,
    collapsedDescription: String,
    expanded: Boolean
) {
    // The description names what a tap will do. An expanded group offers collapse and a collapsed
    // group offers expand.
    val contentDescription = if (expanded) {
        stringResource(R.string.bills_expand_icon_content_description_collapse)
    } else {
        stringResource(R.string.bills_expand_icon_content_description_expand)
    }

    // Expanded draws the chevron unrotated at 0 degrees, and collapsed turns it a quarter turn
    // counter-clockwise to -90 degrees. Toggling tweens between the two over 300 ms.
    val rotateAnimation by animateFloatAsState(
        targetValue = if (expanded) 0f else -90f,
        animationSpec = tween(300, easing = expandEasing),
        label = "chevron rotation"
    )

    // The image's own description is null, and the semantics modifier supplies the state-dependent
    // text instead, so the announcement changes with expanded.
    Image(
        modifier = Modifier
            .testTag("bills_view_row_item_expand_icon $expandedDescription $collapsedDescription")
            .semantics { this.contentDescription = contentDescription }
            .size(AppTheme.dimensions.iconSize)
            .rotate(rotateAnimation),
        painter = painterResource(R.drawable.ic_chevron_down_cropped),
        contentDescription = null,
        colorFilter = ColorFilter.tint(AppTheme.colors.iconColor),
    )
}

@Composable
fun billCard(
    card: BillsCardData,
    onEvent: (BillsUiEvent) -> Unit,
    modifier: Modifier
) {
    // The same cardPadding is applied to start, top, end and bottom, so the card content gets an
    // equal inset on every side.
    val padding = AppTheme.dimensions.cardPadding
    AppCard(
        modifier = modifier,
        contentPadding = PaddingValues(padding, padding, padding, padding)
    ) {
        BillCardContent(card, onEvent)
    }
}
