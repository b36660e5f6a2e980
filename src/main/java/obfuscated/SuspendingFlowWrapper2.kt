/*
 * Wraps a SourceFlow so each collection passes values through a new FilteringCollector5 around the
 * caller's collector.
 */
package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Nobfuscated
class SuspendingFlowWrapper2<T>(
    val downstream: SourceFlow<T>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        val collectorSafe = FilteringCollector5(collector)
        downstream.collect(collectorSafe)
    }
}
