package obfuscated

/**
 * Orders payloads by the position of their type in [order].
 */
@GeneratedMarker
class IndexComparator<T>(val order: List<String>) : Comparator<RemoteDataPayload> {
    /**
     * Types missing from order get index -1, so they sort before every listed type.
     */
    override fun compare(first: RemoteDataPayload, second: RemoteDataPayload): Int {
        return compareValues(order.indexOf(first.type), order.indexOf(second.type))
    }
}
