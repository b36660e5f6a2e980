/*
 * Presents an ArrayList through the DelegatingList base and passes each index through a mapping
 * before it reaches the backing list. add uses mapPositionIndex, while get, set and getItem use
 * mapElementIndex. Every iterator is a ListIteratorImpl over this view, so iteration goes through
 * the same mapping. getItem removes the element and returns it.
 */
package obfuscated

internal class ArrayListView<T>(val inner: ArrayList<T>) : DelegatingList<T>() {
    override val count: Int
        get() = inner.size

    override fun add(index: Int, element: T) {
        inner.add(mapPositionIndex(index), element)
    }

    override fun clear() {
        inner.clear()
    }

    override fun get(index: Int): T {
        return inner[mapElementIndex(index)]
    }

    override fun iterator(): MutableIterator<T> {
        return ListIteratorImpl(this, 0)
    }

    override fun listIterator(): MutableListIterator<T> {
        return ListIteratorImpl(this, 0)
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        return ListIteratorImpl(this, index)
    }

    override fun getItem(index: Int): T {
        return inner.removeAt(index = mapElementIndex(index))
    }

    override fun set(index: Int, element: T): T {
        return inner.set(index = mapElementIndex(index), element = element)
    }
}
