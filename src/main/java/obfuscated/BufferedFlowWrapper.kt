/*
 * Wraps a flow so each collection passes values through a BufferingCollector around the caller's
 * collector.
 */
package obfuscated

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Nobfuscated
class BufferedFlowWrapper<T>(
    val downstream: Flow<T>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // A new IntRef per collect call keeps that mutable int separate for each collector.
        val safeCollector = BufferingCollector(Ref.IntRef(), collector)
        downstream.collect(safeCollector)
    }
}
