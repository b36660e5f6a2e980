/*
 * A MutableSet of map entries with no storage of its own. The two add methods reject input with
 * UnsupportedOperationException. The reading and removing methods throw NullPointerException.
 * iterator delegates to EntryIterator built over this same set.
 */
package obfuscated

/**
 * Entry view without a backing map: every operation that would read the map ends in a
 * NullPointerException, and adding is not supported.
 */
internal class EmptyEntrySet<K, V> : MutableSet<MutableMap.MutableEntry<K, V>> {
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    override val size: Int
        get() = throw NullPointerException()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        throw NullPointerException()
    }

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
        element.key?.hashCode()
        throw NullPointerException()
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // For an empty collection, all returns true without calling contains. Otherwise the first
        // contains call throws.
        return elements.all { contains(it) }
    }

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
        element.key
        throw NullPointerException()
    }

    override fun isEmpty(): Boolean {
        throw NullPointerException()
    }

    /**
     * A fresh EntryIterator over this set is built on each call.
     */
    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = EntryIterator(this)

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        throw NullPointerException()
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        throw NullPointerException()
    }
}
