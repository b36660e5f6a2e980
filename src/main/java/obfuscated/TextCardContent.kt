/*
 * Lays out card items in a themed CardList, padded horizontally and at the bottom, with its height
 * capped by listSize.
 */
package obfuscated

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TextCardContent(
    listSize: Double,
    cards: CardItems,
    onClick: (ListItemType) -> Unit
) {
    val dimensions = AppTheme.dimensions
    val contentPadding = PaddingValues(
        start = dimensions.horizontalPadding,
        end = dimensions.horizontalPadding,
        bottom = dimensions.verticalPadding
    )
    val modifier = Modifier
        .padding(bottom = dimensions.verticalPadding)
        .heightIn(max = listSize.dp)
    CardList(
        dimensions.verticalPadding,
        dimensions.itemSpacing,
        modifier,
        contentPadding,
        null
    ) {
        cardItems(cards, onClick)
    }
}
