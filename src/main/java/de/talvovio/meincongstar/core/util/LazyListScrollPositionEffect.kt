package de.talvovio.meincongstar.core.util

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import obfuscated.LazyListScrollPositionDisposer
import obfuscated.ScrollPosition

//region Implementation detail

private class LazyListScrollPositionEffect(
    private val onDispose: ((ScrollPosition) -> Unit)?,
    private val state: LazyListState
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Builds the disposer from the list state; the callback is nullable and is passed on as it is.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        LazyListScrollPositionDisposer(onDispose, state)
}

//endregion
