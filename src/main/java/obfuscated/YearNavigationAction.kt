/*
 * Semantics setter that gives the year grid item at index two custom accessibility actions,
 * scrolling to earlier and to later years.
 */
package obfuscated

private class YearNavigationAction(
    val lazyGridState: LazyGridState,
    val index: Int,
    val coroutineScope: CoroutineScopeProvider,
    val scrollToEarlierYearsLabel: String,
    val scrollToLaterYearsLabel: String,
) : (SemanticsReceiver) -> Unit {
    override fun invoke(receiver: SemanticsReceiver) {
        // Actions apply only when index is the first visible item by either measure, e.g. index 12
        // with firstVisibleItemIndex 12; any other item gets an empty list.
        val actions =
            if (lazyGridState.firstVisibleItemIndex == index ||
                lazyGridState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ==
                index
            ) {
                listOf(
                    CustomAccessibilityAction(
                        scrollToEarlierYearsLabel,
                        ScrollToEarlierYears(lazyGridState, coroutineScope),
                    ),
                    CustomAccessibilityAction(
                        scrollToLaterYearsLabel,
                        ScrollToLaterYears(lazyGridState, coroutineScope),
                    ),
                )
            } else {
                emptyList()
            }
        SemanticsKt.setCustomActions(receiver, actions)
    }
}
