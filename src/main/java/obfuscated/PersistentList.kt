package obfuscated

/**
 * An immutable persistent list of elements.
 *
 * Holds up to 32 elements in one array; larger lists become a [PersistentVector].
 *
 * @param E the element type
 */
@AnnotationD
@SingletonAnnotation
internal class PersistentList<out E>(
    val elements: Array<Any?>
)
    : AbstractPersistentList<E>(), ImmutableListBase<E> {

    /**
     * Returns a new persistent list of all elements except those that match the given [predicate].
     */
    override fun filter(predicate: (E) -> Boolean): PersistentList2<E> {
        // This keeps the elements for which the predicate is false, in their original order.
        val newArray = elements.filterNot { predicate(it as E) }.toTypedArray()

        // Nothing matched the predicate, so the original is kept.
        if (newArray.size == elements.size) return this
        // Return the EMPTY list if nothing was preserved.
        if (newArray.isEmpty()) return EMPTY as PersistentList<E>
        return PersistentList(newArray)
    }

    /**
     * Inserts an [element] into the list at the given [index], shifting all elements that comes after it to the right.
     */
    override fun add(index: Int, element: @UnsafeVariance E): PersistentList2<E> {
        val c = this.elements
        checkPositionIndex(index, c.size)

        // Inserting at the end goes through add(element), which handles a full 32-slot array.
        if (index == c.size) return add(element)

        // Below 32 elements the result still fits one array. For example, inserting at 1 into [a,
        // b] gives [a, x, b].
        if (c.size < 32) {
            val a = arrayOfNulls<Any>(c.size + 1)
            c.copyInto(a, endIndex = index)
            c.copyInto(a, destinationOffset = index + 1, startIndex = index, endIndex = c.size)
            a[index] = element
            return PersistentList(a)
        } else {
            // The array is full. Elements index..30 shift right by one, and the old last element
            // c[31] moves into a new 32-slot buffer. The result has 33 elements.
            val a = c.copyOf()
            c.copyInto(a, destinationOffset = index + 1, startIndex = index, endIndex = c.size - 1)
            a[index] = element

            val t = c[31]
            val buffer = arrayOfNulls<Any>(32)
            buffer[0] = t

            return PersistentVector(a, buffer, c.size + 1, 0)
        }
    }

    override fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList2<E> {
        val c = this.elements
        // A combined size of up to 32 stays one array. For example, 30 + 2 stays a single array,
        // while 30 + 3 goes through the builder.
        if (c.size + elements.size <= 32) {
            // copyOf pads the new slots with nulls; the loop below fills every one of them.
            val a = c.copyOf(c.size + elements.size)
            var x = c.size
            for (element in elements) a[x++] = element
            return PersistentList(a)
        } else {
            return builder()
                .also { it.addAll(elements) }
                .build()
        }
    }

    /**
     * Returns a copy of the list as a [PersistentListBuilder].
     */
    override fun builder() = PersistentListBuilder(this, null, this.elements, 0)

    /**
     * Returns a new persistent list of all elements except the one at the given index.
     *
     * @throws IndexOutOfBoundsException if the [index] is out of range of the list indices.
     */
    override fun removeAt(index: Int): PersistentList2<E> {
        val old = this.elements
        checkElementIndex(index, old.size)
        // Removing the only element returns the shared EMPTY instance instead of an empty array.
        if (old.size == 1) {
            return EMPTY as PersistentList<E>
        }

        // For example, removing index 1 from [a, b, c] gives [a, b], then c is copied over index
        // 1, giving [a, c].
        val a = old.copyOf(old.size - 1)
        old.copyInto(a, destinationOffset = index, startIndex = index + 1, endIndex = old.size)

        return PersistentList(a)
    }

    override val size: Int get() = elements.size
    override fun get(index: Int): E {
        checkElementIndex(index, size)
        return elements[index] as E
    }

    override fun indexOf(element: @UnsafeVariance E): Int = elements.indexOf(element)
    override fun lastIndexOf(element: @UnsafeVariance E): Int = elements.lastIndexOf(element)

    override fun listIterator(index: Int): ListIterator<E> {
        val c = elements
        checkPositionIndex(index, c.size)
        return ArrayBidirectionalIterator(index, c.size, c)
    }

    override fun set(index: Int, element: @UnsafeVariance E): PersistentList2<E> {
        val c = elements
        checkElementIndex(index, c.size)

        // Every change works on a copy, so this list is never modified.
        val newElements = c.copyOf()
        newElements[index] = element

        return PersistentList(newElements)
    }

    override fun add(element: @UnsafeVariance E): PersistentList2<E> {
        val c = elements
        if (c.size < 32) {
            val newArray = c.copyOf(c.size + 1)
            newArray[c.size] = element
            return PersistentList(newArray)
        } else {
            // The full 32-element array is passed on as it is, and the new element starts a fresh
            // buffer.
            val buffer = arrayOfNulls<Any>(32)
            buffer[0] = element
            return PersistentVector(c, buffer, c.size + 1, 0)
        }
    }

    companion object {
        /**
         * One shared empty instance. The out variance lets it be returned as PersistentList of any
         * element type.
         */
        val EMPTY = PersistentList<Nothing>(emptyArray())
    }
}
