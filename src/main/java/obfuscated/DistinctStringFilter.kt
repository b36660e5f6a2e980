package obfuscated

/**
 * Forwards a value to [upstream] unless it equals [key].
 *
 * @param upstream the collector that receives the values
 * @param key the value that is filtered out
 */
@AnnotationD
class DistinctStringFilter<T>(val upstream: ValueSink,
                          val key: String,
) : ValueSink {
    /**
     * @param value the value to compare with [key]
     */
    override suspend fun emit(value: Any?) {
        // Values must be non-null strings, or the cast fails. Values equal to key are dropped.
        if (value as String != key) {
            upstream.emit(value)
        }
    }
}
