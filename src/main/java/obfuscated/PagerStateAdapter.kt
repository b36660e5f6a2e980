/*
 * Presents a LazyPagerState as a ReorderableList, delegating FloatTransform to delegate; counts
 * are read from the pager state and moveItem scrolls the pager.
 */
package obfuscated

internal class PagerStateAdapter(
    private val delegate: FloatTransform,
    private val pagerState: LazyPagerState
) : ReorderableList, FloatTransform by delegate {

    override val itemCount: Int
        get() = pagerState.pageCount

    override val spanCount: Int
        get() = (CollectionUtils.first(pagerState.layoutInfo().visibleItems()) as IndexedItem).index

    override fun moveItem(from: Int, to: Int) {
        pagerState.scrollTo(to.toFloat() / pagerState.pageSize(), from, true)
    }

    override fun getHeaderCount(): Int = pagerState.headerCount

    /**
     * Page distance from startPage times pageSize, minus pageOffset times pageSize, is added to
     * currentOffset and bounded by lowerBound and upperBound; the difference is returned, e.g.
     * startPage 2, index 5, pageSize 100, pageOffset 0.25 gives delta 275.
     */
    override fun getItemOffset(index: Int): Int {
        val item = index - pagerState.startPage()
        val rawDelta = MathUtil.round(
            pagerState.pageSize() * item - (pagerState.pageOffset() * pagerState.pageSize()) + 0
        )
        val clamped = FloatMath3.clamp(
            currentOffset(pagerState) + rawDelta,
            pagerState.lowerBound,
            pagerState.upperBound
        )
        return (clamped - currentOffset(pagerState)).toInt()
    }

    override fun getColumnCount(): Int = pagerState.columnCount

}
