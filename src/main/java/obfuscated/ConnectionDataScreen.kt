/*
 * Renders a connection data list in Compose. ConnectionDataScreen gets a view model through
 * LocalScreen, collects its uiState and passes that state, along with the view model's handleEvent
 * as the event callback, to ConnectionDataList, which wraps the content in ThemedContent. Each
 * ListItem lays out three weighted cells: type icon and text, date and time, and number and
 * amount. The weights 0.4, 0.4 and 0.7 repeat in ListHeader, so each title sits over its column.
 * Cell texts carry test tags and descriptiveText semantics built from the item and row numbers,
 * while EmptyView and Toolbar stand apart from the list.
 */
package obfuscated

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.connectiondata.overview.ConnectionDataUiEvent

/**
 * Shared by every text in the three cell composables. Because it is a top-level val, it is
 * evaluated once when first read, not on each recomposition.
 */
val columnTextStyle = AppTheme.typography.body.copy(
    color = AppTheme.colors.primaryText,
)

@Composable
fun ConnectionDataScreen() {
    val screen = LocalScreen.current
    val viewModel by screen.vm<ConnectionDataViewModel>()
    // collectAsState with no initial value is only defined for a StateFlow. Each new value it
    // emits recomposes the list with the fresh state.
    val uiState by viewModel.uiState.collectAsState()
    // The method reference sends every event raised inside the list back to the view model.
    ConnectionDataList(state = uiState, handleEvent = viewModel::handleEvent)
}

@Composable
fun ConnectionDataList(
    state: ConnectionDataUiState,
    handleEvent: (ConnectionDataUiEvent) -> Unit,
) {
    // Needs only a state and a callback and never looks up a view model, so it can be composed
    // with any given ConnectionDataUiState.
    ThemedContent { ConnectionDataListContent(state, handleEvent) }
}

@Composable
fun EmptyView() {
    // Fills the available space and centres the icon and message both ways.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(modifier = Modifier.padding(AppTheme.dimens.spacingExtraLarge)) {
            // This icon has a content description, so screen readers announce it, unlike the icon
            // in FirstColumnCell, whose description is null.
            Image(
                modifier = Modifier
                    .size(AppTheme.dimens.emptyIconSize)
                    .testTag("empty view image")
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(id = R.drawable.fair_info_circle_outlined),
                contentDescription = stringResource(id = R.string.content_description_info_symbol),
                colorFilter = ColorFilter.tint(AppTheme.colors.primaryText),
            )
            TextBlock(
                modifier = Modifier
                    .padding(top = AppTheme.dimens.spacingMedium)
                    .testTag("empty view text"),
                text = stringResource(id = R.string.connection_data_empty_list),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.primaryText),
            )
        }
    }
}

@Composable
fun DateTimeRow(
    primaryDate: String,
    primaryDateDescription: String,
    primaryTime: String,
    listItemNumber: Int,
    rowNumber: Int,
    modifier: Modifier,
) {
    // Only the date line passes primaryDateDescription to descriptiveText. The time line passes
    // just the item and row numbers.
    Column(modifier = modifier) {
        TextBlock(
            modifier = Modifier
                .testTag("second column date $listItemNumber")
                .semantics { descriptiveText(primaryDateDescription, listItemNumber, rowNumber) },
            text = primaryDate,
            style = columnTextStyle,
        )
        TextBlock(
            modifier = Modifier
                .testTag("first column time $listItemNumber")
                .padding(top = AppTheme.dimens.spacingSmall)
                .semantics { descriptiveText(listItemNumber, rowNumber) },
            text = primaryTime,
            style = columnTextStyle,
        )
    }
}

@Composable
fun FirstColumnCell(
    @DrawableRes iconResId: Int,
    textResId: String,
    listItemNumber: Int,
    rowNumber: Int,
    modifier: Modifier,
) {
    // Stacks the icon over its label, centred horizontally, with spacingSmall between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacingSmall),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the icon as decorative. The text below carries the
        // meaning for accessibility.
        Image(
            modifier = Modifier
                .testTag("first column icon $listItemNumber")
                .size(AppTheme.dimens.spacingLarge),
            painter = painterResource(id = iconResId),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppTheme.colors.primaryText),
        )
        // textResId is shown directly as the label string, and it is not resolved through
        // stringResource.
        TextBlock(
            modifier = Modifier
                .testTag("first column text $listItemNumber")
                .padding(start = AppTheme.dimens.spacingSmall)
                .semantics { descriptiveText(listItemNumber, rowNumber) },
            text = textResId,
            style = columnTextStyle,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun ThirdColumnCell(
    primaryText: String,
    secondaryText: String,
    secondaryTextDescription: String,
    listItemNumber: Int,
    rowNumber: Int,
    modifier: Modifier,
) {
    // The upper line shows primaryText and the lower line shows secondaryText. Only the lower line
    // passes a description string to descriptiveText.
    Column(modifier = modifier) {
        TextBlock(
            modifier = Modifier
                .testTag("third column number $listItemNumber")
                .semantics { descriptiveText(listItemNumber, rowNumber) },
            text = primaryText,
            style = columnTextStyle,
        )
        TextBlock(
            modifier = Modifier
                .testTag("third column amount $listItemNumber")
                .padding(top = AppTheme.dimens.spacingSmall)
                .semantics { descriptiveText(secondaryTextDescription, listItemNumber, rowNumber) },
            text = secondaryText,
            style = columnTextStyle,
        )
    }
}

@Composable
fun ListItem(
    item: ConnectionDataItem,
    itemNumber: Int,
    isLastItem: Boolean,
    rowNumber: Int,
    cellSpacing: Dp,
    modifier: Modifier,
) {
    // The test tag embeds itemNumber, so each row can be found on its own.
    Column(modifier = modifier.testTag("list item $itemNumber")) {
        // Every item, the first one included, starts with a divider. That puts a divider between
        // the header and the first row.
        Divider(
            color = AppTheme.colors.divider,
            modifier = Modifier
                .padding(horizontal = cellSpacing, vertical = AppTheme.dimens.spacingLarge)
                .testTag("list divider $itemNumber"),
        )
        // Only the last item gets bottom padding. For example, isLastItem = true gives bottom =
        // spacingLarge and any other item gives 0.dp, so the gap appears once at the list's end.
        Row(
            modifier = Modifier
                .padding(
                    start = cellSpacing,
                    end = cellSpacing,
                    bottom = if (isLastItem) AppTheme.dimens.spacingLarge else 0.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With fill = true the three weights, summing to 1.5, split the row width: 0.4 / 1.5
            // is about 27% each for the first two cells and 0.7 / 1.5 is about 47% for the third.
            // The offset moves the drawn cell left by spacingMedium without changing its measured
            // size.
            FirstColumnCell(
                iconResId = item.typeIconResId,
                textResId = item.typeText,
                listItemNumber = itemNumber,
                rowNumber = rowNumber,
                modifier = Modifier.weight(weight = 0.4f, fill = true).offset(x = -AppTheme.dimens.spacingMedium),
            )
            // The spacingMedium start padding is taken from inside this cell's 0.4 share. It does
            // not widen the cell.
            DateTimeRow(
                primaryDate = item.dateText,
                primaryDateDescription = item.dateTextDescription,
                primaryTime = item.timeText,
                listItemNumber = itemNumber,
                rowNumber = rowNumber,
                modifier = Modifier.padding(start = AppTheme.dimens.spacingMedium).weight(weight = 0.4f, fill = true),
            )
            ThirdColumnCell(
                primaryText = item.numberText,
                secondaryText = item.amountText,
                secondaryTextDescription = item.amountTextDescription,
                listItemNumber = itemNumber,
                rowNumber = rowNumber,
                modifier = Modifier.weight(weight = 0.7f, fill = true),
            )
        }
    }
}

@Composable
fun ListHeader(spacing: Dp, modifier: Modifier) {
    // Top padding appears only here. The item rows get their vertical spacing from each divider's
    // vertical padding.
    Row(
        modifier = modifier.padding(start = spacing, end = spacing, top = spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val headerStyle = AppTheme.typography.label.copy(color = AppTheme.colors.secondaryText)
        TextBlock(
            text = stringResource(id = R.string.connection_data_list_type_title),
            style = headerStyle,
            modifier = Modifier
                .testTag("header first column")
                .weight(0.4f, true)
                .padding(start = AppTheme.dimens.spacingSmall)
                .semantics { descriptiveText(2) },
        )
        // Uses the same spacingMedium start padding and 0.4 weight as the DateTimeRow cell, so the
        // title lines up with the dates below.
        TextBlock(
            text = stringResource(id = R.string.connection_data_list_date_title),
            style = headerStyle,
            modifier = Modifier
                .testTag("header second column")
                .padding(start = AppTheme.dimens.spacingMedium)
                .weight(0.4f, true)
                .semantics { descriptiveText(3) },
        )
        // Its 0.7 weight matches ThirdColumnCell's weight.
        TextBlock(
            text = stringResource(id = R.string.connection_data_list_target_number_title),
            style = headerStyle,
            modifier = Modifier
                .testTag("header third column")
                .weight(0.7f, true)
                .semantics { descriptiveText(4) },
        )
    }
}

@Composable
fun ListContainer(item: CardData) {
    Column(
        modifier = Modifier.testTag("list container"),
    ) {
        // This is the single value handed to items, so it is the horizontal inset that reaches the
        // rows and header built there.
        val cellSpacing = AppTheme.dimens.spacingLarge
        LazyColumn(
            content = {
                items(item, cellSpacing)
            },
        )
    }
}

@Composable
fun Toolbar(onSettingsClick: () -> Unit) {
    // clip comes before clickable so the press indication is bounded by the rounded corners.
    // Role.Button lets accessibility services announce the box as a button.
    Box(
        modifier = Modifier
            .size(AppTheme.dimens.toolbarButtonSize)
            .clip(RoundedCornerShape(AppTheme.dimens.toolbarCornerRadius))
            .clickable(role = Role.Button, onClick = onSettingsClick),
        contentAlignment = Alignment.Center,
    ) {
        // The icon's content description is the button's only spoken label, since the Box itself
        // has none.
        Icon(
            modifier = Modifier.testTag("toolbar settings icon"),
            painter = painterResource(id = R.drawable.ic_settings),
            contentDescription = stringResource(id = R.string.connection_data_title_settings),
            tint = AppTheme.colors.icon,
        )
    }
}
