/*
 * Emits whether each number's Int conversion exceeds zero, so 0.9 gives false.
 */
package obfuscated

class PositiveCountFlowCollector<T>(val downstream: ValueSink<Boolean>) : ValueSink<T> {
    override suspend fun emit(value: T) = downstream.emit((value as Number).toInt() > 0)
}
