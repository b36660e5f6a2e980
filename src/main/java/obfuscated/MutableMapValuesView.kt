/*
 * Presents the values of a ValueMapBuilder as a collection view. size, contains and clear act on
 * the builder, so clear empties the whole map. add always throws, and iteration uses a
 * MapValueIterator2.
 */
package obfuscated

class MutableMapValuesView<K, V>(
    val builder: ValueMapBuilder<K, V>
) : MutableCollectionBase<V>(), Collection<V>, CompositeInterface {

    override val size: Int
        get() = builder.entryCount()

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        builder.clear()
    }

    override fun contains(element: V): Boolean {
        return builder.containsValue(element)
    }

    override fun iterator(): Iterator<V> {
        return MapValueIterator2(builder)
    }
}
