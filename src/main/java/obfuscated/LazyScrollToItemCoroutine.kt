/*
 * Animates scrolling to index and scrollOffset through a ListAnimateScrollScope, passing 100 and
 * the density from the current layout info.
 */
package obfuscated

internal suspend fun LazyListScrollState.LazyScrollToItemCoroutine(
    scrollScope: ScrollingScope,
    index: Int,
    scrollOffset: Int
) {
    val animateScope = ListAnimateScrollScope(scrollScope, this)
    val density = layoutInfoState.value.density
    ScrollAnimations.animateScrollToItem(animateScope, index, scrollOffset, 100, density)
}
