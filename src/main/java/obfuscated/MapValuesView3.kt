/*
 * Exposes the values of a PersistentMap2 builder as a collection view. size, contains and clear go
 * straight to the builder, so clear empties the whole map. add always throws, and each iterator
 * gets eight fresh PackedIterator slots.
 */
package obfuscated

class MapValuesView3<K, V>(
    val builder: PersistentMap2<K, V>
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
        return MapValuesIterator(
            builder,
            Array<BaseIterator<*>>(8) { PackedIterator<Any?>() }
        )
    }
}
