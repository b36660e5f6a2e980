package obfuscated

import kotlin.math.max

@AnnotationC
class LongSet2 {
    var size = 0
        private set

    var values = LongArray(2)

    /**
     * Adds [value] to the array if it is not already present.
     *
     * This will grow the array if necessary
     */
    fun add(value: Long) {
        if (!contains(value)) {
            val currentSize = size
            if (currentSize >= values.size) {
                // Capacity at least doubles; for example, a full array of 2 grows to max(3, 4) =
                // 4.
                values = values.copyOf(max(currentSize + 1, values.size * 2))
            }
            values[currentSize] = value
            if (currentSize >= size) {
                size = currentSize + 1
            }
        }
    }

    /**
     * Returns true if an equal value is in the array.
     */
    operator fun contains(value: Long): Boolean {
        // Only indices below size are scanned, so stale entries left beyond size by remove are
        // never matched.
        val size = size
        for (i in 0 until size) {
            if (values[i] == value) {
                return true
            }
        }
        return false
    }

    /**
     * Removes the first occurrence of [value], if any.
     */
    fun remove(value: Long) {
        val size = size
        val values = values
        for (i in 0 until size) {
            if (value == values[i]) {
                // Shifts later values one slot left, keeping their order; the old last slot is not
                // cleared.
                for (j in i until size - 1) {
                    values[j] = values[j + 1]
                }
                this.size--
                return
            }
        }
    }
}
