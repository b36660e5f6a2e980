/*
 * Collects the source through a FilteringCollector that wraps the downstream sink and the mapper.
 */
package obfuscated

@GeneratedMarker
class MappingFlow(
    private val source: ValueStream<*>,
    private val mapper: ValueMapper,
) : ValueStream<String> {
    override suspend fun collect(collector: ValueSink<String>) {
        source.collect(FilteringCollector(collector, mapper))
    }
}
