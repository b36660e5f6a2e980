/*
 * Scrolls a tab row so the tab at a given index sits in the middle of the viewport, skipping
 * repeated requests for the same index and clamping the target to the scrollable range.
 */
package obfuscated

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CenteredItemScroller(
    val scrollState: ComposeTheme,
    val scope: CoroutineScope
) {
    var lastIndex: Int? = null

    fun scrollToCenter(
        density: Density,
        tabRowWidthPx: Int,
        itemInfoList: List<TabBounds>,
        index: Int
    ) {
        // lastIndex is recorded before the bounds check, so a repeated out-of-range index is
        // skipped too; an empty list returns at getOrNull before last() is reached.
        if (lastIndex == index) return
        lastIndex = index

        val item = itemInfoList.getOrNull(index) ?: return
        val last = itemInfoList.last()

        val tabRowWidth = tabRowWidthPx + with(density) { (last.left + last.width).roundToPx() }
        val max = tabRowWidth - scrollState.maxValueState.intValue

        val itemOffset = with(density) {
            item.left.roundToPx() - max / 2 + item.width.roundToPx() / 2
        }
        // The upper bound reduces to the max scroll value: row 300 plus right edge 700 gives 1000,
        // max scroll 400 gives width 600, and a tab at 500 and 100 wide gives 500-300+50=250.
        val offset = itemOffset.coerceIn(0, (tabRowWidth - max).coerceAtLeast(0))

        if (scrollState.valueState.intValue != offset) {
            scope.launch {
                scrollState.valueState.intValue = offset
            }
        }
    }
}
