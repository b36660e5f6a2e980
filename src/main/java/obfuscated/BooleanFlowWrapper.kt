/*
 * Turns a stream of untyped values into a Boolean stream by wrapping each downstream collector in
 * a BooleanMappingSink.
 */
package obfuscated

class BooleanFlowWrapper(
    @JvmField val upstream: ValueStream<Any?>
) : ValueStream<Boolean> {
    override suspend fun collect(collector: ValueSink<Boolean>) {
        upstream.collect(BooleanMappingSink(collector))
    }
}
