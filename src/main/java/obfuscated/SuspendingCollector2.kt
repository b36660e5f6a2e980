/*
 * Collects a flow by throwing NullPointerException on the first emitted value.
 */
package obfuscated

import kotlinx.coroutines.flow.FlowCollector

internal class SuspendingCollector2<T> : FlowCollector<T> {
    // Every emitted value fails
    override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}
