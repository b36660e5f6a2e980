/*
 * Each flow emitted to this collector goes to collectValue, whose body throws
 * NullPointerException.
 */
package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SuspendCollector<T> : FlowCollector<Flow<T>> {
    override suspend fun emit(values: Flow<T>) = collectValue(values)

    suspend fun collectValue(flow: Flow<T>) {
        throw NullPointerException()
    }
}
