/*
 * Adapts a lazy list's placement state to ItemScrollProvider by reading indices, counts and
 * offsets from its layout info, while density conversions are delegated to the given
 * FloatTransform.
 */
package obfuscated

internal class LazyListStateAdapter(
    private val density: FloatTransform,
    private val state: PlacementState,
) : ItemScrollProvider, FloatTransform by density {
    /**
     * Falls back to 0 when no item is visible.
     */
    override val lastVisibleIndex: Int
        get() = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

    override fun scrollToItem(index: Int, scroll: Int) {
        state.scrollTo(index, scroll)
    }

    override val itemCount: Int
        get() = state.layoutInfo.totalItemsCount

    override val firstItemScrollOffset: Int
        get() = state.scrollOffset

    override val firstItemIndex: Int
        get() = state.firstVisibleItemIndex

    override fun getItemOffset(index: Int): Int {
        val layoutInfo = state.layoutInfo
        if (layoutInfo.visibleItemsInfo.isEmpty()) return 0
        val firstIndex = state.firstVisibleItemIndex
        if (index <= lastVisibleIndex && firstIndex <= index) {
            val itemInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
            return itemInfo?.offset ?: 0
        }
        // Items outside the visible range are estimated from the average item size.
        val itemSize = averageItemSize(layoutInfo)
        // Example: first visible index 3, scroll offset 20, average size 50; index 6 gives
        // (6-3)*50-20 = 130.
        return (index - state.firstVisibleItemIndex) * itemSize - state.scrollOffset
    }
}
