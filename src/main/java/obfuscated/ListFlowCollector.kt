/*
 * Exposes an ItemsFlow as a Flow of item lists by collecting the source through an ItemsCollector
 * that wraps each downstream collector.
 */
package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@ClassMarker()
public final class LiveValue(
    @JvmField public val source: ItemsFlow
) : Flow<List<ItemGroup.Item>> {

    override suspend fun collect(collector: FlowCollector<List<ItemGroup.Item>>) {
        source.collect(ItemsCollector(collector))
    }
}
