/*
 * Sink that hands each emitted value, together with upstream, to the suspending transform.
 */
package obfuscated

@GeneratedMarker
class TransformingCollector<T>(
    @JvmField
    val transform: suspend (ValueSink<T>, T) -> Unit,
    @JvmField
    val upstream: ValueSink<T>
) : ValueSink<T> {
    override suspend fun emit(value: T) {
        transform(upstream, value)
    }
}
