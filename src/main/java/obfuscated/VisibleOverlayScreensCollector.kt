/*
 * Emits the given screens to the collector once, as an immutable list in the array's order.
 */
package obfuscated

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

@GeneratedMarker class VisibleOverlayScreensCollector {

    suspend fun combine(collector: FlowCollector<ImmutableList<NavScreen>>, screens: Array<NavScreen>) {
        collector.emit(screens.asList().toImmutableList())
    }
}
