package obfuscated

/**
 * Reports progress for [thisApply] to the pager every 100 ms while the scope is active.
 */
internal class PageActionsCollector(
    private val owner: PagerController,
    private val thisApply: PageAction
) {
    suspend fun collect(scope: CoroutineScopeProvider) {
        // Updates before waiting. The loop ends at the first check after the scope stops.
        while (scope.isScopeActive()) {
            owner.pagerState.update(ProgressStateUpdater(thisApply))
            delayMillis(100L)
        }
    }
}
