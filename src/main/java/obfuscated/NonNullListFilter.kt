/*
 * Flow collector that forwards each non-null list downstream and silently drops null values.
 */
package obfuscated

import kotlinx.coroutines.flow.FlowCollector

@KeepClass
internal class NonNullListFilter<T : List<*>>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
