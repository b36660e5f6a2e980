/*
 * Growable list of ints stored in the elements array inherited from IntList, with size counting
 * the used prefix; add grows capacity before writing, removeAt shifts later elements left, and set
 * overwrites in place, both bounds-checked against size.
 */
package obfuscated

import kotlin.math.max

@GeneratedMarker
class IntArrayList2(initialCapacity: Int = 16) : IntList() {
    init {
        elements = if (initialCapacity == 0) IntArray(0) else IntArray(initialCapacity)
    }

    fun add(value: Int) {
        ensureCapacity(size + 1)
        elements[size] = value
        size++
    }

    fun ensureCapacity(minCapacity: Int) {
        val old = elements
        if (old.size < minCapacity) {
            // Grows by at least half: capacity 16 needing 17 becomes 24, while 0 needing 1 becomes
            // 1.
            val newSize = max(minCapacity, old.size * 3 / 2)
            elements = old.copyOf(newSize)
        }
    }

    fun removeAt(index: Int) {
        if (index < 0 || index >= size) {
            throwArrayIndexOutOfBounds("Index must be between 0 and size")
        }

        val old = elements
        val removed = old[index]

        // Removing the last element needs no shift; only size shrinks.
        if (index != size - 1) {
            // copy elements (index+1 ... size) into (index ... size-1)
            old.copyInto(
                destination = old,
                destinationOffset = index,
                startIndex = index + 1,
                endIndex = size
            )
        }

        size--
    }

    operator fun set(index: Int, value: Int) {
        if (index < 0 || index >= size) {
            throwArrayIndexOutOfBounds("Index must be between 0 and size")
        }
        val prev = elements[index]
        elements[index] = value
    }
}
