/*
 * Passes values on to downstream only when filterList.names allows them.
 */
package obfuscated

@GeneratedMarker
class FilteringCollector<T>(
    @JvmField val downstream: ValueSink<T>,
    @JvmField val filterList: DelayConfig
) : ValueSink<T> {

    override suspend fun emit(value: T) {
        val stringValue = value as String?
        val allowed = filterList.names
        // A null names list lets every value through.
        if (allowed == null || CollectionUtils.contains(allowed, stringValue)) {
            downstream.emit(value)
        }
    }
}
