/*
 * Moves a pager state one page forward, stopping at the last page.
 */
package obfuscated

import kotlin.math.min

private object PageIndexUpdater : LambdaBase<PagerModel.State>(1), (PagerModel.State) -> PagerModel.State {
    override fun invoke(state: PagerModel.State): PagerModel.State {
        // With 3 pages and index 2, min(3, 2) keeps the index at 2; with no pages, lastIndex is
        // -1, so the result is -1.
        return state.withIndex(
            index = min(
                state.index + 1,
                state.pages.lastIndex
            )
        )
    }
}
