package obfuscated

import kotlinx.coroutines.CoroutineScope

/** Moves [state] one page back if there is a previous page. */
internal fun performBackwardPaging(state: LayoutState): suspend CoroutineScope.() -> Unit = {
    if (state.currentPage - 1 >= 0) {
        // The guard stops page zero from scrolling to a negative index.
        state.animateScrollToPage(state.currentPage - 1)
    }
}
