/*
 * Presents an OrderedPersistentMap's values as a read-only collection, handing size, membership
 * and iteration to the map.
 */
package obfuscated

@DataClassAnnotation
class ArrayValuesView<K, V>(
    @JvmField val array: OrderedPersistentMap<K, V>
) : BaseCollection<V>(), ReadOnlyCollection<V> {

    override val size: Int
        get() = array.entryCount

    override fun contains(element: V): Boolean = array.containsValue(element)

    override fun iterator(): Iterator<V> = ReadOnlyIterator4(array)
}
