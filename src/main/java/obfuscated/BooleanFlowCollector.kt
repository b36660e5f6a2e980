/*
 * Collecting wraps the sink and transformer in a TransformingCollector, then has the source flow
 * collect into it.
 */
package obfuscated

@GeneratedMarker
class BooleanFlowCollector(
    val flow: FlowState,
    val transformer: ValueTransformer,
) : Flow<Boolean> {
    override suspend fun collect(collector: ValueSink<Boolean>) {
        val bq = TransformingCollector(collector, transformer)
        flow.collect(bq)
    }
}
