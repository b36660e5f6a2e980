/*
 * Flow of strings that, on each collect call, wraps the downstream collector in a
 * FlowCollectorWrapper and collects its source into that wrapper.
 */
package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@AnnotationD
class SourceCollector(
    val source: FlowSource
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        val wrapper = FlowCollectorWrapper(collector)

        source.collect(wrapper)
    }
}
