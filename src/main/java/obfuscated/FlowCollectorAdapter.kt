/*
 * A StatusUpdate flow that wraps each downstream collector in a StatusFilterCollector with the
 * stored config before collecting the source flow.
 */
package obfuscated

class FlowCollectorAdapter(
    val flow: SourceFlow,
    val collectorConfig: StatusUpdate.Config
) : Flow<StatusUpdate> {

    override suspend fun collect(collector: ValueSink<StatusUpdate>) {
        val delegatingCollector = StatusFilterCollector(collector, collectorConfig)
        flow.collect(delegatingCollector)
    }
}
