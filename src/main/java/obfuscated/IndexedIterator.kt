/*
 * Iterates by index over size elements, with subclasses supplying reads and removals through
 * elementAt and removeAt.
 */
package obfuscated

@GeneratedMarker
abstract class IndexedIterator<T>(
    var size: Int,
) : MutableIterator<T> {
    var index = 0
    var nextCalled = false

    override fun hasNext(): Boolean = index < size

    override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val `object` = elementAt(index)
        index++
        nextCalled = true
        return `object`
    }

    override fun remove() {
        check(nextCalled) {
            "Call next() before removing an element."
        }
        // After next() the index sits one past the returned element, so --index targets it; size
        // shrinks so hasNext still stops at the end, and clearing nextCalled blocks a second
        // remove.
        removeAt(--index)
        size--
        nextCalled = false
    }

    abstract fun elementAt(i: Int): T

    abstract fun removeAt(i: Int)
}
