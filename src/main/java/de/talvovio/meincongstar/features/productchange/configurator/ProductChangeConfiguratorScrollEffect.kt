/*
 * Starts one coroutine when first composed that runs scrollState.f() and then reports
 * ScrollCompleted through onEvent.
 */
package de.talvovio.meincongstar.features.productchange.configurator

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun ProductChangeConfiguratorScrollEffect(
    scope: CoroutineScope,
    scrollState: ScrollState,
    onEvent: (ProductChangeConfiguratorUiEvent) -> Unit
) {
    // The Unit key means this runs once per entry into composition, not on recomposition.
    LaunchedEffect(Unit) {
        // Runs in the given scope rather than the effect's own scope
        scope.launch {
            scrollState.f()
            // Sent only after f() returns normally.
            onEvent(ProductChangeConfiguratorUiEvent.ScrollCompleted)
        }
    }
}
