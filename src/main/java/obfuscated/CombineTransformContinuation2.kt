/*
 * Spreads a five-element array into transform.combine, passing the collector and elements 0
 * through 4 in order.
 */
package obfuscated

import kotlinx.coroutines.flow.FlowCollector

@GeneratedMarker
class CombineTransformContinuation2(
    private val transform: CombineTransform
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        transform.combine(collector, values[0], values[1], values[2], values[3], values[4])
    }
}
