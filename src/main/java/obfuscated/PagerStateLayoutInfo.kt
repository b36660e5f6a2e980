/*
 * Presents a pager's layout as an IntSource and clamps its indices, so the last visible index
 * never exceeds itemCount minus one and the first is never below zero. It counts as disabled, with
 * zero pages in the viewport, when no pages are visible.
 */
package obfuscated

@DataClassAnnotation
class PagerStateLayoutInfo(val pagerState: PlacementState) : IntSource {
	override val itemCount: Int
		get() = pagerState.layoutInfo.pageCount;
	override val lastVisibleIndex: Int
		get() = pagerState.layoutInfo.visiblePagesInfo.last().index
		.coerceAtMost(
			maximumValue = itemCount - 1
		);
	override val pagesInViewport: Int
		get() {
		if (!isEnabled) {
			return 0;
				}
		val mainAxisSize = PagerLayoutInfoHelpers.mainAxisSize(pagerState.layoutInfo);
		val pageSize = PageSizeHelpers.pageSize(pagerState.layoutInfo);
		if (pageSize == 0) {
			return 1;
				}
		// Floored at 1: a 1000 px axis with 300 px pages gives 3, and a 200 px axis gives 1.
		return (mainAxisSize / pageSize).coerceAtLeast(1);
	}
	override val firstVisibleIndex: Int
		get() = pagerState.firstVisiblePage.coerceAtLeast(
			minimumValue = 0
		);
	override val isEnabled: Boolean
		get() = pagerState.layoutInfo.visiblePagesInfo.isNotEmpty();
}
