/*
 * Forwards each emitted String to target unless it equals key; values must cast to String.
 */
package obfuscated

@GeneratedMarker
internal class FilteredCollector<T>(
    val target: ValueSink<T>,
    val key: String
) : ValueSink<T> {

    override suspend fun emit(obj: T) {
        if (obj as String != key) target.emit(obj)
    }
}
