/*
 * Receives emitted values and writes each one into the wrapped observable's value.
 */
package obfuscated

internal class MutableStateCollector<T>(val state: ValueObservable<T>) : ValueSink<T> {
    override suspend fun emit(value: T) {
        state.value = value
    }
}
