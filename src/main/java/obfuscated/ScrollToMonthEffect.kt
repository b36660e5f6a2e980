/*
 * Suspends to jump the month list to monthIndex, but only when no scroll is running and that month
 * is not already first visible.
 */
package obfuscated

internal suspend fun scrollToMonthEffect(
    monthsListState: PlacementState,
    monthIndex: Int,
) {
    if (!monthsListState.scrollableState.isScrollInProgress() && monthsListState.firstVisibleIndex() != monthIndex) {
        monthsListState.scrollToItem(monthIndex)
    }
}
