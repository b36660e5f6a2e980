/*
 * Generic ValueSink that keeps an EmbeddedLayoutKey and receives emitted values.
 */
package obfuscated

internal class StateFlowCollector<T>(private val key: EmbeddedLayoutKey) : ValueSink<T> {
    public override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}
