/*
 * Exposes the keys of a KeyedMap as a live set view: lookups, size, iteration, clearing and
 * removals go straight to the backing map, while add and addAll always throw
 * UnsupportedOperationException.
 */
package obfuscated

import kotlin.collections.AbstractMutableSet

internal class ReadOnlyKeySet<E>(val map: KeyedMap<E>) : AbstractMutableSet<E>() {
    override fun add(element: E): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<E>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        map.clear()
    }

    override fun contains(element: E): Boolean {
        return map.containsKey(element)
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun iterator(): MutableIterator<E> {
        return KeyedMap.KeyIterator(map)
    }

    /**
     * Checks mutability first, then finds the key's index and removes that position, returning
     * false when indexOf gives a negative index.
     */
    override fun remove(element: E): Boolean {
        map.checkMutable()
        val idx = map.indexOf(element)
        if (idx < 0) return false
        map.removeAt(idx)
        return true
    }

    override val size: Int
        get() = map.size

    /**
     * The mutability check runs before the inherited bulk removal iterates over the set.
     */
    override fun removeAll(elements: Collection<E>): Boolean {
        map.checkMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        map.checkMutable()
        return super.retainAll(elements)
    }
}
