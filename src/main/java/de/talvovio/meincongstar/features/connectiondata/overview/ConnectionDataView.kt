/*
 * Renders a list of connection records from a view model's state. ConnectionDataView collects that
 * state and hands it to ConnectionDataContent, which places either an empty-state message or
 * RecordsList inside ProgressLayout. RecordsList draws a three-column header on top of the first
 * item, then one row per record. It shapes each background so the header's top corners and the
 * last row's bottom corners are rounded and everything between is square, making the pieces read
 * as one card. Each row splits into three cell composables whose weights match the header's, so
 * the columns line up, and every cell text carries a screen-reader description.
 * ToolbarSettingsButton is a separate clickable settings icon, and columnTextStyle is the shared
 * body text style.
 */
package de.talvovio.meincongstar.features.connectiondata.overview

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.ProgressLayout
import obfuscated.ConnectionDataItem
import obfuscated.ConnectionDataUiState
import obfuscated.ListCardStyle
import obfuscated.Room
import obfuscated.RoomTheme

@Composable
internal fun ConnectionDataView(viewModel: ConnectionDataViewModel) {
    // Collection pauses while the lifecycle is below STARTED, and each new value recomposes this
    // function through the delegated uiState.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // ConnectionDataContent takes plain state, so it can be called with a ConnectionDataUiState
    // directly, without a view model.
    ConnectionDataContent(uiState = uiState)
}

@Composable
fun ConnectionDataContent(
    uiState: ConnectionDataUiState,
) {
    RoomTheme {
        // The content lambda is handed to ProgressLayout together with uiState.progressState;
        // ProgressLayout decides when that lambda is shown.
        ProgressLayout<Unit>(state = uiState.progressState) {
            when {
                // The flag is checked before records, so when it is true the list is not drawn
                // even if records holds items; when it is false and records is empty, RecordsList
                // emits no items, and so no header either.
                uiState.showIsEmptyMessage -> EmptyView()
                else -> RecordsList(records = uiState.records)
            }
        }
    }
}

@Composable
fun Header(padding: Dp, modifier: Modifier) {
    // There is no bottom padding because the first item's divider, with its own vertical padding,
    // sits directly below the header.
    Row(
        modifier = modifier.padding(start = padding, end = padding, top = padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val headerTextStyle = Room.typography.headlineSmall.copy(color = Room.colors.headerTextColor)
        // The header weights .4, .4 and .7 add up to 1.5, so the columns get about 27%, 27% and
        // 47% of the row width; list rows use the same weights so cells sit under their titles.
        Text(
            text = stringResource(id = R.string.connection_data_list_type_title),
            modifier = Modifier
                .testTag("header first column")
                .weight(.4f, true)
                .padding(start = Room.dimensions.smallSpace)
                .semantics { heading() },
            style = headerTextStyle,
        )
        // Padding comes before weight here, in the same order as in DateTimeCells, so the title
        // starts at the same x as the date text below it.
        Text(
            text = stringResource(id = R.string.connection_data_list_date_title),
            modifier = Modifier
                .testTag("header second column")
                .padding(start = Room.dimensions.mediumSpace)
                .weight(.4f, true)
                .semantics { heading() },
            style = headerTextStyle,
        )
        // There is no start padding, matching AmountCells, so this title aligns with the number
        // and amount texts.
        Text(
            text = stringResource(id = R.string.connection_data_list_target_number_title),
            modifier = Modifier
                .testTag("header third column")
                .weight(.7f, true)
                .semantics { heading() },
            style = headerTextStyle,
        )
    }
}

@Composable
fun RecordsList(records: List<ConnectionDataItem>) {
    Column(
        modifier = Modifier.testTag("list container"),
    ) {
        // The same inner horizontal padding goes to the header and every row, so all texts share
        // one left and one right edge inside the card.
        val listItemContentPadding = Room.dimensions.laneSpace
        LazyColumn {
            itemsIndexed(
                items = records,
            ) { index, record ->
                // The header is drawn as the top of the first card.
                if (index == 0) {
                    // Because the header is emitted inside the first item rather than as its own
                    // item, it scrolls away with that item. Padding is applied before background,
                    // so the fill sits inside the outer largeSpace margin, and its square bottom
                    // corners join the first row.
                    Header(
                        padding = listItemContentPadding,
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(
                                start = Room.dimensions.largeSpace,
                                top = Room.dimensions.largeSpace,
                                end = Room.dimensions.largeSpace,
                            )
                            .background(
                                color = ListCardStyle.colors.background,
                                shape = RoundedCornerShape(
                                    topStart = ListCardStyle.radii.medium,
                                    topEnd = ListCardStyle.radii.medium,
                                    bottomEnd = 0.dp,
                                    bottomStart = 0.dp,
                                ),
                            ),
                    )
                }
                // With a single record, index 0 is both first and last, so that one item gets the
                // header above it and rounded bottom corners: a complete card.
                val isLastItem = index == records.lastIndex

                // Top padding is zero so each row touches the header or the previous row without a
                // gap. Only the last row gets bottom margin and rounded bottom corners, which
                // closes the card.
                listItem(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(
                            start = Room.dimensions.largeSpace,
                            top = 0.dp,
                            end = Room.dimensions.largeSpace,
                            bottom = if (isLastItem) Room.dimensions.largeSpace else 0.dp,
                        )
                        .background(
                            color = ListCardStyle.colors.background,
                            shape = RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomEnd = if (isLastItem) ListCardStyle.radii.medium else 0.dp,
                                bottomStart = if (isLastItem) ListCardStyle.radii.medium else 0.dp,
                            ),
                        ),
                    record = record,
                    index = index,
                    isLastItem = index == records.lastIndex,
                    listSize = records.size,
                    listItemContentPadding = listItemContentPadding,
                )
            }
        }
    }
}

@Composable
fun listItem(
    record: ConnectionDataItem,
    index: Int,
    isLastItem: Boolean,
    listSize: Int,
    listItemContentPadding: Dp,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.testTag("list item $index")
    ) {
        // A divider is drawn at the top of every item, including the first, so a line separates
        // the header from row one and no line follows the last row.
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = listItemContentPadding, vertical = Room.dimensions.laneSpace)
                .testTag("list divider $index"),
            color = Room.colors.dividerColor,
        )
        // Only the last row gets inner bottom space, keeping its text clear of the card's rounded
        // bottom edge.
        Row(
            modifier = Modifier.padding(
                start = listItemContentPadding,
                end = listItemContentPadding,
                bottom = if (isLastItem) Room.dimensions.laneSpace else 0.dp,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // offset moves the cell left when drawn without changing its measured size, so the
            // weights and the other cells are unaffected.
            IconTextCell(
                modifier = Modifier
                    .weight(.4f, true)
                    .offset(x = -Room.dimensions.mediumSpace),
                icon = record.type,
                text = record.amount,
                index = index,
                listSize = listSize,
            )
            // The visible text is record.day, while record.date is used only as what a screen
            // reader announces.
            DateTimeCells(
                modifier = Modifier
                    .padding(start = Room.dimensions.mediumSpace)
                    .weight(.4f, true),
                date = record.day,
                dateContentDescription = record.date,
                time = record.time,
                index = index,
                listSize = listSize,
            )
            // record.label is shown on top and record.amountCharges below it, with an optional
            // screen-reader text for the latter.
            AmountCells(
                modifier = Modifier
                    .weight(.7f, true),
                number = record.label,
                amount = record.amountCharges,
                amountContentDescription = record.amountChargesContentDescription,
                index = index,
                listSize = listSize,
            )
        }
    }
}

@Composable
fun IconTextCell(
    @DrawableRes icon: Int,
    text: String,
    index: Int,
    listSize: Int,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Room.dimensions.smallSpace),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription leaves the icon out of accessibility, so only the text below
        // it is announced.
        Image(
            modifier = Modifier
                .testTag("first column icon $index")
                .size(Room.dimensions.laneSpace),
            painter = painterResource(id = icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(Room.colors.primaryTextColor),
        )
        Text(
            modifier = Modifier
                .testTag("first column text $index")
                .padding(start = Room.dimensions.smallSpace)
                .semantics {
                    // For the third row of a ten-row list, index 2 and listSize 10 give "3 von
                    // 10".
                    contentDescription = getClickableContentDescription(index, listSize)
                },
            text = text,
            textAlign = TextAlign.Center,
            style = columnTextStyle,
        )
    }
}

@Composable
fun DateTimeCells(
    date: String,
    dateContentDescription: String?,
    time: String,
    index: Int,
    listSize: Int,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            modifier = Modifier
                .testTag("second column date $index")
                .semantics {
                    // A non-null dateContentDescription from the record replaces the position
                    // text; null falls back to the position.
                    contentDescription = dateContentDescription ?: getClickableContentDescription(index, listSize)
                },
            text = date,
            style = columnTextStyle,
        )
        Text(
            modifier = Modifier
                .testTag("first column time $index")
                .padding(top = Room.dimensions.smallSpace)
                .semantics {
                    // The time always announces the row position and never has a record-specific
                    // description.
                    contentDescription = getClickableContentDescription(index, listSize)
                },
            text = time,
            style = columnTextStyle,
        )
    }
}

@Composable
fun AmountCells(
    number: String,
    amount: String,
    amountContentDescription: String?,
    index: Int,
    listSize: Int,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            modifier = Modifier
                .testTag("third column number $index")
                .semantics {
                    // The number always announces the row position.
                    contentDescription = getClickableContentDescription(index, listSize)
                },
            text = number,
            style = columnTextStyle,
        )
        Text(
            modifier = Modifier
                .testTag("third column amount $index")
                .padding(top = Room.dimensions.smallSpace)
                .semantics {
                    // Uses the same fallback as the date: the record's own text when present,
                    // otherwise the row position.
                    contentDescription = amountContentDescription ?: getClickableContentDescription(index, listSize)
                },
            text = amount,
            style = columnTextStyle,
        )
    }
}

@Composable
fun EmptyView() {
    // Filling the whole available area and centering places the message in the middle of the space
    // ProgressLayout gives its content.
    Box(
        Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(Room.dimensions.largeSpace),
        ) {
            // Unlike the row icons, this image has a description, so screen readers announce it.
            Image(
                modifier = Modifier
                    .size(Room.dimensions.standardIcon)
                    .testTag("empty view image")
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(id = R.drawable.fair_info_circle_outlined),
                contentDescription = stringResource(R.string.content_description_info_symbol),
                colorFilter = ColorFilter.tint(Room.colors.primaryTextColor),
            )
            Text(
                modifier = Modifier
                    .padding(top = Room.dimensions.mediumSpace)
                    .testTag("empty view text"),
                text = stringResource(id = R.string.connection_data_empty_list),
                style = columnTextStyle,
            )

        }
    }
}

@Composable
fun ToolbarSettingsButton(
    navigator: () -> Unit,
) {
    // clip comes before clickable, so the touch ripple stays inside the rounded corners of the
    // button area.
    Box(modifier = Modifier
        .size(Room.dimensions.buttonSize)
        .clip(RoundedCornerShape(Room.dimensions.cornerRadius))
        .clickable(role = Role.Button, onClick = navigator),
        contentAlignment = Alignment.Center,
    ) {
        // clickable merges its children's semantics, so this icon's description becomes the label
        // of the Button role.
        Icon(
            painter = painterResource(id = R.drawable.ic_settings),
            contentDescription = stringResource(id = R.string.connection_data_title_settings),
            modifier = Modifier
                .testTag("toolbar settings icon"),
            tint = Room.colors.secondaryColor,
        )

    }
}

/**
 * As a top-level val, it is evaluated once on first use and then shared by every cell and the
 * empty view, rather than recomputed on each composition.
 */
val columnTextStyle = Room.typography.bodyLarge.copy(color = Room.colors.primaryTextColor)

/** What screen readers read on each cell of a row: the row's place in the list. */
private fun getClickableContentDescription(index: Int, listSize: Int): String = "${index + 1} von $listSize"
