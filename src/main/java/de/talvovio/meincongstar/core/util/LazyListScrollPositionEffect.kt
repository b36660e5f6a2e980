package de.talvovio.meincongstar.core.util

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import obfuscated.ScrollPosition

/**
 * A list state that starts at [scrollPosition]; when it leaves the composition the position it
 * reached is reported to [onDispose].
 */
@Composable
fun rememberScrollState(scrollPosition: ScrollPosition, onDispose: ((ScrollPosition) -> Unit)?): LazyListState {
    val state = rememberLazyListState(scrollPosition.index, scrollPosition.offset)
    DisposableEffect(null, effect = LazyListScrollPositionEffect(onDispose, state))
    return state
}

//region Implementation detail

private class LazyListScrollPositionEffect(
    private val onDispose: ((ScrollPosition) -> Unit)?,
    private val state: LazyListState
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Builds the disposer from the list state; the callback is nullable and is passed on as it is.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        onDispose?.invoke(ScrollPosition(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset))
    }
}

//endregion
