/*
 * Holds mutable navigation state for a lazy grid and computes, from a GridLayoutInfo snapshot, the
 * target just outside the visible items in a chosen direction. The companion functions read only
 * their arguments, never the instance fields. In both, forward means past the last visible item
 * and backward means before the first.
 */
package obfuscated

import obfuscated.GeneratedMarker

/**
 * Navigation state for a lazy grid, plus helpers that find the item index and
 * the row or column just outside the visible items.
 */
@GeneratedMarker
@LazyLayoutAnnotation
internal class LazyItemNavigator(@Suppress("UNUSED_PARAMETER") i: Int) {
    constructor() : this(0)

    val spanCount = 2
    var reverseLayout: Boolean = false
    val itemSlots: IdentityArrayList<LazyPrefetchScheduler.PrefetchHandle> =
        IdentityArrayList(0, arrayOfNulls<LazyPrefetchScheduler.PrefetchHandle>(16))
    /**
     * Starts at -1 until an index is assigned.
     */
    var currentIndex: Int = -1
    var scrollFraction = 0f
    /**
     * Starts at -1, like currentIndex.
     */
    var pinnedIndex: Int = -1

    companion object {
        /**
         * Example: with visible indices 10 to 17, forward gives 18 and backward gives 9. When the
         * first visible item has index 0, backward gives -1, so callers must range-check the
         * result.
         */
        fun nextItemIndex(info: GridLayoutInfo, forward: Boolean): Int {
            return if (forward) {
                val lastVisibleItem = info.items.last()

                lastVisibleItem.index + 1
            } else {
                val firstVisibleItem = info.items.first()

                firstVisibleItem.index - 1
            }
        }

        // Row (vertical) or column (horizontal) just past the visible items.
        fun nextItemStart(info: GridLayoutInfo, forward: Boolean): Int {
            return if (forward) {
                val lastVisibleItem = info.items.last()

                val line =
                    if (info.orientation == LayoutOrientation.Vertical) {
                            lastVisibleItem.row
                        } else {
                            lastVisibleItem.column
                        }
                // Example: in a vertical grid whose last visible item sits on row 4, the result is
                // 5.
                line + 1
            } else {
                val firstVisibleItem = info.items.first()

                val line =
                    if (info.orientation == LayoutOrientation.Vertical) {
                            firstVisibleItem.row
                        } else {
                            firstVisibleItem.column
                        }
                line - 1
            }
        }
    }
}
