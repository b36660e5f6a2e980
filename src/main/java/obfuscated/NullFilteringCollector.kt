/*
 * Casts each emitted value to CollectedValue and forwards it to the wrapped sink, dropping nulls.
 * A value of any other type fails the cast.
 */
package obfuscated

@RuntimeMarker
class NullFilteringCollector<T>(@JvmField val collector: ValueSink) : ValueSink {

    override suspend fun emit(value: Any?) {
        val item = value as CollectedValue?
        if (item != null) {
            collector.emit(item)
        }
    }
}
