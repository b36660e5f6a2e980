package obfuscated

/**
 * Waits on [owner], then moves it to [page] with an offset of [pageOffsetFraction],
 * which must lie between -0.5 and 0.5.
 *
 * @param page the target page
 * @param pageOffsetFraction A fraction of the page width to offset the final target page
 */
@GeneratedMarker
internal class ScrollToPageContinuation(
    private val owner: LayoutState,
    private val pageOffsetFraction: Float,
    private val page: Int
) {
    suspend fun invokeSuspend() {
        owner.scrollMutex.await()
        val f = pageOffsetFraction
        var d = f.toDouble()
        // Both bounds are inclusive, so exactly -0.5 and 0.5 pass. The check runs only after the
        // mutex wait returns.
        if (-0.5 <= d && d <= 0.5) {} else {
            Failures.fail("pageOffsetFraction $f is not within the range -0.5 to 0.5")
        }
        val j = owner.pageIndex(page)
        owner.scrollToPageOffset(pageOffsetFraction, j, true)
    }
}
