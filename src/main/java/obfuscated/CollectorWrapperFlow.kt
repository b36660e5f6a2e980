/*
 * Passes an upstream stream's values on by collecting it through a FilteringCollector2 wrapped
 * around the caller's sink.
 */
package obfuscated

@GeneratedMarker
class CollectorWrapperFlow(val upstream: ValueStream<*>) : ValueStream<Any?> {
    override suspend fun collect(collector: ValueSink<Any?>) {
        val filtering =
            FilteringCollector2(collector)

        upstream.collect(filtering)
    }
}
