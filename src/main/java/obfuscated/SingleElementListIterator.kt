/*
 * Iterator over a single element. next and previous shift index by one and return element, and
 * they throw NoSuchElementException when hasNext or hasPrevious is false.
 */
package obfuscated

class SingleElementListIterator<E>(index: Int, val element: E) : IndexedListIterator<E>(index, 1) {
    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        index++
        return element
    }

    override fun previous(): E {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        index--
        return element
    }
}
