/*
 * An array of atomic references that grows when a write lands past its end, while reads past the
 * end return null.
 */
package obfuscated

import java.util.concurrent.atomic.AtomicReferenceArray

class GrowableAtomicArray<T>(capacity: Int) {
    @NonNullAnnotation
    @Volatile
    private var array: AtomicReferenceArray<T?> = AtomicReferenceArray<T?>(capacity)

    fun size(): Int = array.length()

    fun get(index: Int): T? {
        val a = array
        return if (index < a.length()) {
            a.get(index)
        } else {
            null
        }
    }

    fun set(index: Int, value: T) {
        val a = array
        val len = a.length()
        if (index < len) {
            a.set(index, value)
        } else {
            val i1 = index + 1
            val i2 = len * 2
            // The new length is the larger of index + 1 and double the old length: with length 4,
            // index 10 gives 11 and index 5 gives 8.
            val newArray = AtomicReferenceArray<T?>(if (i1 < i2) i2 else i1)
            for (i in 0 until len) {
                newArray.set(i, a.get(i))
            }
            newArray.set(index, value)
            // Existing slots are copied before the new array is published through the volatile
            // field.
            array = newArray
        }
    }
}
