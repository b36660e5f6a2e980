/*
 * Scrolls the pager, but skips the scroll when the index is at or past shownPages.size.
 */
package obfuscated

suspend fun scrollToCurrentPage(
    currentPageIndex: Int,
    shownPages: List<ProductChangeSelectionState.Page>,
    pagerState: LayoutState
) {
    if (currentPageIndex < shownPages.size) {
        pagerState.scrollToPage(currentPageIndex)
    }
}
