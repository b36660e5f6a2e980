/*
 * Collects the pager's mapped flow state, filtered by changesOnly, into a PagerViewReporter for
 * this view.
 */
package obfuscated

private suspend fun PagerView2.initPagerController() {
    MappedPagerFlow(pagerState.flowState)
        .changesOnly()
        .collect(PagerViewReporter(this))
}
