/*
 * Collector that throws NullPointerException on the first emitted value.
 */
package obfuscated

import kotlinx.coroutines.flow.FlowCollector

internal class ThrowingCollector<T> : FlowCollector<T> {

    override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}
