/*
 * ValueSink whose emit expects each value to be a CollectedValue or null.
 */
package obfuscated

@GeneratedMarker
class SuspendingCollector<T> : ValueSink {

    override suspend fun emit(value: Any?) {
        value as CollectedValue?
        throw NullPointerException()
    }
}
