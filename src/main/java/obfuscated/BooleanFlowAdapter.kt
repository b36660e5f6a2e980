/*
 * Collects upstream by wrapping the downstream collector in a ValueCollector first.
 */
package obfuscated

@GeneratedMarker
class BooleanFlowAdapter(val upstream: BufferedFlowWrapper) : Emitter<Boolean> {
    override suspend fun collect(collector: ValueSink<Boolean>) {
        val delegate = ValueCollector(collector)
        upstream.collect(delegate)
    }
}
