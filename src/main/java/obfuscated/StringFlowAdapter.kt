/*
 * Exposes the source as a Flow of String by collecting it through a StringEmitCollector that wraps
 * the downstream collector.
 */
package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@ClassMarker
class StringFlowAdapter(val source: DataPrivacyTextConfig) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(StringEmitCollector(collector))
    }
}
