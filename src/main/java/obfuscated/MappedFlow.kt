/*
 * A cold Flow of string sets: each collect call starts the upstream again through a
 * MappingCollector that wraps the downstream collector and the ValueMapper.
 */
package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@AnnotationD
class MappedFlow(
    val upstream: Flow<Any?>,
    val transform: ValueMapper) : Flow<Set<String>> {

    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(MappingCollector(collector, transform))
    }
}
