/*
 * Suspends to snap the staggered grid to the stored index and offset.
 */
package obfuscated

private class ScrollToItemContinuation(
    val state: LazyStaggeredGridState,
    val index: Int,
    val scrollOffset: Int
) {
    suspend fun invoke() {
        state.snapToItem(index, scrollOffset)
    }
}
