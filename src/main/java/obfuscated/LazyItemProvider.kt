/*
 * Serves lazy-list items from an IntervalContent: keys come from keyIndexMap first and otherwise
 * from the intervals, and each item is drawn inside a PinnableItem tied to the state's pinned
 * items. Equality and hash code depend only on intervals.
 */
package obfuscated

import androidx.compose.runtime.Composable

@RuntimeExposure
class LazyItemProvider(
    val state: ItemListState,
    val intervals: IntervalContent,
    val keyIndexMap: KeyIndexMap,
) : KeyIndexSource {
    val itemScope = ItemScopeImpl

    override val itemCount: Int get() = intervals.intervalList.size

    override fun indexOf(key: Any): Int {
        return keyIndexMap.getIndex(key)
    }

    override fun getKey(index: Int): Any {
        return keyIndexMap.getKey(index) ?: intervals.getKey(index)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false
        return intervals == other.intervals
    }

    override fun hashCode(): Int {
        return intervals.hashCode()
    }

    @Composable
    override fun Item(index: Int, key: Any) {
        PinnableItem(key, index, state.pinnedItems) {
            val interval = intervals.intervalList[index]
            // The interval's item gets a local index: with startIndex 10 and index 13 it receives
            // 3.
            interval.value.item(itemScope, index - interval.startIndex)
        }
    }
}
