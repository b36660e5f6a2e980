/*
 * Casts each emitted value to a Success, unwraps it and forwards the result to the delegate.
 */
package obfuscated

@GeneratedMarker
class DelegatingCollector2<T>(@JvmField val delegate: ValueSink) : ValueSink {
    override suspend fun emit(value: Any?) {
        val result = (value as ResultWrapper.Success).unwrap()
        delegate.emit(result)
    }
}
