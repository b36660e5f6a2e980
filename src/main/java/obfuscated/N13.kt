/*
 * Value sink whose emit throws NullPointerException on every call.
 */
package obfuscated

@ClassMarker
public class ContinuationCollector<T> public constructor() : ValueSink<T> {
    override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}
