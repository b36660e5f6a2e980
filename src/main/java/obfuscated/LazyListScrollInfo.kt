/*
 * Adapts a LazyListState to LazyScrollSemantics, estimating scroll values from the first visible
 * item's index and its pixel offset.
 */
package obfuscated

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState

@ClassMarker
class LazyListScrollInfo(
    val lazyListState: LazyListState,
    val isVertical: Boolean
) : LazyScrollSemantics {
    override val itemCount: Int
        get() = if (lazyListState.layoutInfo.orientation == Orientation.Vertical) {
            lazyListState.layoutInfo.viewportSize.height
        } else {
            lazyListState.layoutInfo.viewportSize.width
        }

    override val visibleRange: VisibleRange
        get() = if (isVertical) VisibleRange(
            lazyListState.layoutInfo.totalItemsCount,
            1
        ) else VisibleRange(
            1,
            lazyListState.layoutInfo.totalItemsCount
        )

    /**
     * Counts each item before the first visible one as 500, so index 3 at offset 40 gives 1540.0.
     */
    override val scrollOffset: Float
        get() = (lazyListState.firstVisibleItemIndex * 500 + lazyListState.firstVisibleItemScrollOffset).toFloat()

    override val scrollPosition: Float
        get() {
            val index = lazyListState.firstVisibleItemIndex
            val offset = lazyListState.firstVisibleItemScrollOffset
            // Uses the same estimate plus 100 while the list can still scroll forward. Index 3 at
            // offset 40 gives 1640.0 in that case and 1540.0 once the end is reached.
            return if (lazyListState.canScrollForward) (index * 500 + offset).toFloat() + 100 else (index * 500 + offset).toFloat()
        }

    override val contentEnd: Int
        get() = lazyListState.layoutInfo.beforeContentPadding + lazyListState.layoutInfo.afterContentPadding

    override suspend fun scrollToItem(index: Int) {
        lazyListState.scrollToItem(index)
    }
}
