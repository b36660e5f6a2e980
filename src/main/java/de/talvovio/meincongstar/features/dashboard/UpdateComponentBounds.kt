package de.talvovio.meincongstar.features.dashboard

import obfuscated.ComponentBounds
import obfuscated.SharedFlowEmitter
import obfuscated.StableMap

/**
 * Publishes a fresh snapshot of bounds; consumers read it through the debouncing flow.
 */
private fun updateComponentBounds(
    componentBoundsFlow: SharedFlowEmitter<Map<String, ComponentBounds>>, componentBoundsProvider: () -> StableMap<String, ComponentBounds>
) {
    componentBoundsFlow.publish(componentBoundsProvider.invoke())
}
