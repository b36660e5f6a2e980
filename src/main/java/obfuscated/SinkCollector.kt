/*
 * A value sink with a type parameter T that implements emit from ValueSink and carries TypeMarker.
 */
package obfuscated

@TypeMarker
internal class SinkCollector<T> : ValueSink {

    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }

}
