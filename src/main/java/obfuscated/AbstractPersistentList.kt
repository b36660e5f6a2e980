/*
 * Base for persistent lists whose changes return a new list instead of altering this one. Bulk
 * adding runs through a builder. Membership and removal are built on indexOf, removeAt and the
 * predicate form of removeAll. Both iterators start at listIterator(0).
 */
package obfuscated

import androidx.annotation.Keep

@Keep
@TypeMarker
abstract class AbstractPersistentList<E> : ReadOnlyListBase<E>(), PersistentList<E> {
    override fun addAll(elements: Collection<E>): PersistentList<E> {
        val builder = builder()
        builder.addAll(elements)
        return builder.build()
    }

    final override operator fun contains(element: E): Boolean {
        return indexOf(element) != -1
    }

    final override fun containsAll(elements: Collection<E>): Boolean {
        // An empty collection counts as contained, even when this list is empty.
        if (elements.isEmpty()) {
            return true
        }
        val it: Iterator<E> = elements.iterator()
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false
            }
        }
        return true
    }

    final override fun iterator(): Iterator<E> {
        return listIterator(0)
    }

    final override fun listIterator(): ListIterator<E> {
        return listIterator(0)
    }

    final override fun remove(element: E): PersistentList<E> {
        val index = indexOf(element)
        // When the element is absent, this same list is returned rather than a copy.
        return if (index != -1) removeAt(index) else this
    }

    final override fun removeAll(elements: Collection<E>): PersistentList<E> {
        return removeAll { elements.contains(it) }
    }

    final override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
        return ImmutableList.SubList(this, fromIndex, toIndex)
    }

    companion object {
        const val DEFAULT_OFFSET: Int = 0
    }
}
