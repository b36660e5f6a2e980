package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the combined [flows] and hands each set of latest values to [transform].
 */
@GeneratedMarker
class CombineTransformFlow(
    private val flows: Array<Flow<Any?>>,
    private val transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Each time any flow emits, transform gets the latest values and emits through this same
        // collector.
        collector.combineFlows(flows, { null }) { values -> transform(values) }
    }
}
