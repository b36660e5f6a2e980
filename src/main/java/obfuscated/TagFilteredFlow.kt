/*
 * Each collect collects upstream through a DistinctStringFilter built from the downstream
 * collector and tag.
 */
package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@GeneratedMarker
class TagFilteredFlow(@JvmField val upstream: Flow<String>, @JvmField val tag: String) : Flow<String> {
   public override suspend fun collect(collector: FlowCollector<String>) {
      upstream.collect(DistinctStringFilter(collector, tag))
   }
}
