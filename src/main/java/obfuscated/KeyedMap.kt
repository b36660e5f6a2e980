package obfuscated

/**
 * A map whose [put] returns the resulting [KeyedMap].
 *
 * @param K the type of the keys in the map.
 * @param V the type of the values in the map.
 */
interface KeyedMap<K, V> : ReadOnlyMap<K, V> {
    /**
     * Callers must keep the returned map, which may not be the receiver.
     */
    fun put(key: K, value: V): KeyedMap<K, V>

    /** Mutable view of the map. */
    interface MutableMapView<K, V> : MutableMap<K, V>
}
