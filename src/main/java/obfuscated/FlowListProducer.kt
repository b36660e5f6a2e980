/*
 * Flow of item lists whose collect throws NullPointerException without emitting anything.
 */
package obfuscated

@Marker
class FlowListProducer : Flow<List<FlowItem>> {
    override suspend fun collect(collector: FlowCollector<List<FlowItem>>) {
        throw NullPointerException()
    }
}
