/*
 * DisposableEffect body for a column ScrollState. Invoking it ignores the scope and returns a
 * ColumnScrollStateDisposer built from the state and the optional onDispose callback, which takes
 * an Int.
 */
package de.talvovio.meincongstar.core.util

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import obfuscated.ColumnScrollStateDisposer

//region Implementation detail

private class ColumnScrollStateEffect(
    private val onDispose: ((Int) -> Unit)?,
    private val state: ScrollState
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        ColumnScrollStateDisposer(onDispose, state)
}

//endregion
