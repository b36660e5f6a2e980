/*
 * Renders one SIM card row of a lazy list by index, choosing AbstractRecyclerViewAdapter for ready
 * cards and WiredLayerElement for placeholders, each keyed with tagPrefix and the index.
 */
package obfuscated

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

class MultiSimOverviewItems(
    val items: List<SimCard>,
    val modifier: Modifier,
    val tagPrefix: KeyedLayoutScope,
    val onItemClick: (SimCard) -> Unit,
) {
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        // The parameter named items is the item scope, so this.items is needed; index must be
        // within the card list.
        val item = this.items[index]
        when (item) {
            is SimCard.Ready -> AbstractRecyclerViewAdapter(
                modifier
                    .testTag("multisim overview item index $index")
                    .keyedLayout(tagPrefix, index.toString()),
                item,
                index
            ) { onItemClick(item) }

            is SimCard.Placeholder -> WiredLayerElement(
                modifier = modifier.keyedLayout(tagPrefix, index.toString()),
                onClick = { onItemClick(SimCard.Placeholder) },
            )
        }
    }
}
