package obfuscated

@ClassMarker
object CollectionArrays {

    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    /**
     * Size is only a hint. The iterator may yield fewer or more elements, and the result always
     * matches what it yielded.
     */
    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0)
            return EMPTY_ARRAY
        val iterator = collection.iterator()
        if (!iterator.hasNext())
            return EMPTY_ARRAY
        var r = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            r[i] = iterator.next()
            i++
            if (i >= r.size) {
                if (!iterator.hasNext())
                    return r
                // We ran out of space in the current array, but the iterator still has data.
                // Resize the array and append the remaining elements.
                val newCap = (i * 3 + 1).ushr(1)
                if (newCap <= i) {
                    // Growth overflowed; use the largest allowed capacity
                    if (i >= Int.MAX_VALUE - 2)
                        throw OutOfMemoryError()
                    r = r.copyOf(Int.MAX_VALUE - 2)
                } else {
                    r = r.copyOf(newCap)
                }
            } else if (!iterator.hasNext()) {
                // We used less space than preallocated
                return r.copyOf(i)
            }
        }
    }

    /**
     * Fills the given array when it is large enough. Otherwise it returns a new array with the
     * same component type.
     */
    @JvmStatic
    fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // Nulls the first slot to mark the end of the elements, as Collection.toArray
            // requires.
            if (array.isNotEmpty())
                array[0] = null
        } else {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                var r = if (size <= array.size)
                    array
                else
                    java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                var i = 0
                while (true) {
                    r[i] = iterator.next()
                    i++
                    if (i >= r.size) {
                        if (!iterator.hasNext())
                            return r
                        // We ran out of space in the current array, but the iterator still has data.
                        // Resize the array and append the remaining elements.
                        val newCap = (i * 3 + 1).ushr(1)
                        if (newCap <= i) {
                            // Growth overflowed; use the largest allowed capacity
                            if (i >= Int.MAX_VALUE - 2)
                                throw OutOfMemoryError()
                            r = r.copyOf(Int.MAX_VALUE - 2)
                        } else {
                            r = r.copyOf(newCap)
                        }
                    } else if (!iterator.hasNext()) {
                        // We used less space than preallocated
                        if (r === array) {
                            // Marks the end of the elements in the caller's array instead of
                            // trimming it.
                            array[i] = null
                        } else {
                            // A newly allocated array is trimmed to the exact count.
                            r = r.copyOf(i)
                        }
                        return r
                    }
                }
            } else if (array.isNotEmpty()) {
                array[0] = null
            }
        }
        return array
    }
}
