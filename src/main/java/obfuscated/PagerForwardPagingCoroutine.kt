/*
 * Animates a pager one page forward, and does nothing when the current page is already the last.
 */
package obfuscated

import androidx.compose.foundation.pager.PagerState

internal object PagingHelper {
    suspend fun forwardPagingCoroutine(state: PagerState) {
        if (state.currentPage + 1 < state.pageCount) {
            state.animateScrollToPage(state.currentPage + 1)
        }
    }

}
