/*
 * Mutable set stored as the keys of a HashMapBuilder: lookups, size, add and clear delegate to the
 * builder, while remove and the bulk methods call mutate() first. build() finishes the builder and
 * swaps an empty result for the shared EMPTY set. Serialization is allowed only after building and
 * writes a SetSerialized proxy.
 */
package obfuscated

import java.io.NotSerializableException
import java.io.Serializable

class MapBackedSet<E>(
    private val backing: HashMapBuilder<E, *>,
) : AbstractMutableSet<E>(), Serializable {

    constructor() : this(HashMapBuilder())

    companion object {
        val EMPTY = MapBackedSet(HashMapBuilder.EMPTY_MAP)
    }

    @Throws(NotSerializableException::class)
    private fun writeReplace(): Any {
        // writeReplace is the Java serialization hook, so a set still being built fails with
        // NotSerializableException instead of writing a proxy.
        if (!backing.isBuilt()) throw NotSerializableException("The set cannot be serialized while it is being built.")
        return SetSerialized(1, this)
    }

    /**
     * The result of put decides the return value: any non-negative value counts as added.
     */
    override fun add(element: E): Boolean = backing.put(element) >= 0

    override fun addAll(elements: Collection<E>): Boolean {
        backing.mutate()
        return super.addAll(elements)
    }

    override val size: Int get() = backing.size

    override fun clear() = backing.clear()

    override fun contains(element: E): Boolean = backing.containsKey(element)

    /** Finishes building; an empty set is replaced by [EMPTY]. */
    @Suppress("UNCHECKED_CAST")
    fun build(): MapBackedSet<E> {
        backing.build()
        return if (backing.size > 0) this else EMPTY as MapBackedSet<E>
    }

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> = HashMapBuilder.Iterator(backing)

    override fun remove(element: E): Boolean {
        backing.mutate()
        // A negative index means the element is absent, so remove returns false and changes
        // nothing.
        val index = backing.indexOf(element).takeIf { it >= 0 }

        return index?.let {
            backing.removeAt(it)
            true
        } ?: false
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.mutate()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.mutate()
        return super.retainAll(elements)
    }
}
