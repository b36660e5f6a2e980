package de.talvovio.meincongstar.features.dashboard

import obfuscated.ComponentBounds
import kotlinx.coroutines.flow.MutableSharedFlow as SharedFlowEmitter
import obfuscated.StableMap

/**
 * Publishes a fresh snapshot of bounds; consumers read it through the debouncing flow.
 */
internal fun updateComponentBounds(
    componentBoundsFlow: SharedFlowEmitter<Map<String, ComponentBounds>>, componentBoundsProvider: () -> StableMap<String, ComponentBounds>
) {
    componentBoundsFlow.tryEmit(componentBoundsProvider.invoke())
}
