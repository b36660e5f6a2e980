/*
 * Mutable iterator over a map's values that forwards every call to a MapValueDelegate started at
 * map.root.
 */
package obfuscated

class MapValueIterator2<K, V>(map: PersistentMapSource<K, V>) :
    MutableIterator<V> {

    val delegate = MapValueDelegate(map.root, map)

    override fun hasNext(): Boolean = delegate.hasNext()

    override fun next(): V = delegate.next().value

    override fun remove() = delegate.remove()
}
