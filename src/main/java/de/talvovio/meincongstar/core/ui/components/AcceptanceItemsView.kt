/*
 * Adapts the booking views' AcceptanceItem list to the general AcceptanceView. Each item becomes
 * an Acceptance with its own focus requester, and its change callback passes the item's tag along.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextStyle
import kotlinx.collections.immutable.toImmutableList
import obfuscated.Acceptance
import obfuscated.AcceptanceItem
import obfuscated.HtmlTextColors
import obfuscated.LinkColors

/** The acceptance check boxes from [items], in the form the booking views call: a link click in a text calls its onClickText. */
@Composable
fun AcceptanceView(
    headerTextStyle: TextStyle,
    headerDescriptionTextStyle: TextStyle,
    htmlColors: HtmlTextColors,
    items: List<AcceptanceItem>,
) {
    // Keyed on the count only, so the requesters survive recomposition while the list length stays
    // the same; a new length creates a fresh set.
    val focusRequesters = remember(items.size) { List(items.size) { FocusRequester() } }
    // Item i takes focusRequesters[i], which exists because both lists have items.size entries;
    // the link arguments are dropped.
    AcceptanceView(
        textStyle = headerTextStyle,
        errorTextStyle = headerDescriptionTextStyle,
        acceptances = items.mapIndexed { index, item ->
            Acceptance(item.inputText, item.tag, item.isChecked, item.errorMessage, focusRequesters[index],
                { checked -> item.onChange(checked, item.tag) }, { _, _ -> item.onClickText() })
        }.toImmutableList(),
        linkColors = LinkColors(htmlColors.linkColor),
    )
}
