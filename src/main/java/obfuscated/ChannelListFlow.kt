/*
 * Collecting hands the wrapped source a ChannelListFlowCollector built from the downstream
 * collector, mapper and sources.
 */
package obfuscated

@ClassMarker
class ChannelListFlow(
    val flow: PayloadSource,
    val mapper: AbstractEntrySet,
    val sources: List<*>,
) : ValueSource<List<RemoteDataPayload>> {
    override suspend fun collect(collector: ValueSink?) {
        val mappingCollector = ChannelListFlowCollector(collector, mapper, sources)
        flow.collect(mappingCollector)
    }
}
