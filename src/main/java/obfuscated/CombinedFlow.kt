/*
 * Collecting runs combine over every stream in flows, with an array factory sized to flows.size
 * and a CombineCollector wrapping combiner as the transform.
 */
package obfuscated

/**
 * Combines several streams into one stream via [combiner].
 */
@ClassMarker
public class CombinedFlow(
    val flows: Array<out ValueStream<*>>,
    val combiner: SwitchLambda
) : ValueStream<Any?> {
    override suspend fun collect(collector: ValueSink<Any?>) {
        combine(
            arrayFactory = { arrayOfNulls<Any?>(flows.size) },
            transform = CombineCollector(combiner, null),
            collector = collector,
            values = flows
        )
    }
}
