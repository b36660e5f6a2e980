package de.talvovio.meincongstar.core.ui.bottomnavigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import obfuscated.thenIf

/** The More sheet: its entries, and whether it is shown. */
data class RecommendationUiState(
    val items: List<NavigationItem.Item>,
    val isVisible: Boolean,
)

/** What the More sheet reports: an entry tapped, or the sheet closed. */
sealed class BottomSheetEvent {
    /** The entry of route [key] was tapped. */
    data class ItemClicked(val key: String) : BottomSheetEvent()

    /** The sheet has closed (an entry, a tap outside, Back or the More tab hid it). */
    data object Dismiss : BottomSheetEvent()
}

/**
 * The sheet's entries, one row each with its icon, label and trailing icon; the last row takes
 * [itemFocusRequester], where focus wraps to from the bar's first tab.
 */
@Composable
fun BottomSheetContent(
    state: RecommendationUiState,
    itemFocusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    onEvent: (BottomSheetEvent) -> Unit,
) {
    Column(modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        state.items.forEachIndexed { index, item ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .thenIf(index == state.items.lastIndex) { Modifier.focusRequester(itemFocusRequester) }
                    .testTag("test tag sheet ${item.key}")
                    .clickable { onEvent(BottomSheetEvent.ItemClicked(item.key)) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painterResource(item.drawableRes), contentDescription = null)
                Text(stringResource(item.label), Modifier.weight(1f).padding(start = 16.dp))
                item.trailingIconRes?.let {
                    Icon(painterResource(it), stringResource(R.string.content_description_external_link_icon))
                }
            }
        }
    }
}
