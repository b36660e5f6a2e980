/*
 * Scrolls a list state to its last item and ignores an IllegalArgumentException from the scroll.
 */
package obfuscated

private suspend fun scrollToLastMonth(monthsListState: PlacementState) {
    try {
        val lastMonth = monthsListState.itemCount - 1
        monthsListState.scrollToItem(lastMonth)
    } catch (e: IllegalArgumentException) {
        // A failed scroll is ignored.
        return
    }
}
