/*
 * Keeps a lazy grid's scroll position outside the composition and reports its changes.
 */
package de.talvovio.meincongstar.core.util

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import obfuscated.ScrollState

/** A grid state that starts at [scrollState] and reports each new scroll position to [onScroll]. */
@Composable
fun rememberGridState(scrollState: ScrollState, onScroll: (ScrollState) -> Unit): LazyGridState {
    val state = rememberLazyGridState(scrollState.firstVisibleItemIndex, scrollState.firstVisibleItemScrollOffset)
    // Keyed on state, so a new scrollState argument does not move a grid that already exists.
    LaunchedEffect(state) {
        // snapshotFlow emits the starting position and then each changed one.
        snapshotFlow { ScrollState(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset) }
            .collect { onScroll(it) }
    }
    return state
}
