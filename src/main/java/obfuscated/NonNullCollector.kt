/*
 * Sink that forwards each non-null emitted value downstream and drops each null.
 */
package obfuscated

@GeneratedMarker
class NonNullCollector<T>(
    @JvmField val downstream: ValueSink<T & Any>
) : ValueSink<T> {
    override suspend fun emit(value: T) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
