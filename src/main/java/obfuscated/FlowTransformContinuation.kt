/*
 * Collects the source flow through a TransformCollector built from transform and downstream,
 * suspending until the source finishes.
 */
package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun flowTransform(
    sourceFlow: Flow<Any>,
    transform: suspend (FlowCollector<Any>, Any) -> Unit,
    downstream: FlowCollector<Any>
): Unit {
    sourceFlow.collect(TransformCollector(transform, downstream))
}
