/*
 * Adapts a plain non-suspending lambda into a FlowCollector that calls it once for each emitted
 * value.
 */
package obfuscated

import kotlinx.coroutines.flow.FlowCollector

internal class LambdaCollector<T>(
    val action: (value: T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) = action(value)
}
