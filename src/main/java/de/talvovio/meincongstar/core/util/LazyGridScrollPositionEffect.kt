/*
 * DisposableEffect body for a LazyGridState. Invoking it ignores the scope and returns a
 * LazyGridScrollPositionDisposer holding the state and the optional callback, which takes a
 * ScrollPosition.
 */
package de.talvovio.meincongstar.core.util

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import obfuscated.LazyGridScrollPositionDisposer
import obfuscated.ScrollPosition

//region Implementation detail

private class LazyGridScrollPositionEffect(
    private val onDispose: ((ScrollPosition) -> Unit)?,
    private val state: LazyGridState
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        LazyGridScrollPositionDisposer(onDispose, state)
}

//endregion
