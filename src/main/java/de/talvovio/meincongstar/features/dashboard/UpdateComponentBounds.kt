package de.talvovio.meincongstar.features.dashboard

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.MutableSharedFlow as SharedFlowEmitter
import obfuscated.StableMap

/**
 * Publishes a fresh snapshot of bounds; consumers read it through the debouncing flow.
 */
internal fun updateComponentBounds(
    componentBoundsFlow: SharedFlowEmitter<Map<String, Rect>>, componentBoundsProvider: () -> StableMap<String, Rect>
) {
    componentBoundsFlow.tryEmit(componentBoundsProvider.invoke())
}
