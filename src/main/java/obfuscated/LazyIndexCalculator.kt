/*
 * Computes which item indices a lazy layout should keep: pinned items outside the visible window
 * first, then every index of the window, which runs from the smallest interval start to the
 * largest interval end, clipped to the last item.
 */
package obfuscated

import java.util.ArrayList
import java.util.NoSuchElementException

@SettingsAnnotation
object LazyIndexCalculator {

    @JvmStatic
    fun calculateIndices(
        keyIndexProvider: KeyIndexSource,
        present: PinnedItems,
        visibleItems: VisibleIntervals,
    ): List<Int> {
        // With no visible intervals and no pinned items the result is an empty list.
        if (visibleItems.intervals.size != 0 || !present.items.isEmpty()) {
            val list: MutableList<Int> = ArrayList()
            val intervals = visibleItems.intervals
            // spans every visible interval, capped at the last item
            val nearestRange = if (intervals.size != 0) {
                val startCount = intervals.size
                if (startCount == 0) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                val starts = intervals.content
                var minIndex = (starts[0] as VisibleIntervals.Interval).start
                for (i in 0 until startCount) {
                    val start = (starts[i] as VisibleIntervals.Interval).start
                    if (start < minIndex) {
                        minIndex = start
                    }
                }
                if (minIndex < 0) {
                    Preconditions.fail("negative minIndex")
                }
                val endCount = intervals.size
                if (endCount == 0) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                val ends = intervals.content
                var maxIndex = (ends[0] as VisibleIntervals.Interval).end
                for (i in 0 until endCount) {
                    val end = (ends[i] as VisibleIntervals.Interval).end
                    if (end > maxIndex) {
                        maxIndex = end
                    }
                }
                // For intervals 3..5 and 8..12 with 10 items this gives 3..9, gap included; with 0
                // items the end is -1 and the range is empty.
                minIndex..minOf(maxIndex, keyIndexProvider.itemCount() - 1)
            } else {
                // With only pinned items and no intervals, every in-bounds pinned index is kept.
                IntRange.EMPTY
            }

            for (i in 0 until present.items.size) {
                val item = present[i]
                // skip if in the visible range or out of bounds
                val key = item.key
                // The index checked is findItemIndex's result for the stored index and key, not
                // the stored index itself.
                val index = findItemIndex(item.index, key, keyIndexProvider)
                if (index !in nearestRange && index >= 0 && index < keyIndexProvider.itemCount()) {
                    list.add(index)
                }
            }

            // Window indices follow the pinned ones in the result.
            for (index in nearestRange) list.add(index)
            return list
        }
        return emptyList()
    }
}
