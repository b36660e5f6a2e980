package obfuscated

/**
 * Returns the index of [value] in the sorted [array], or `-(insertion point + 1)` if it is absent.
 */
fun binarySearch(array: LongArray, value: Long): Int {
    var lowestIndex = 0
    var currentIndex = array.size - 1

    while (lowestIndex <= currentIndex) {
        // The unsigned shift keeps the midpoint non-negative even if the sum overflows Int.
        val midPoint = (lowestIndex + currentIndex) ushr 1
        val midValue = array[midPoint]
        when {
            value > midValue -> lowestIndex = midPoint + 1
            value < midValue -> currentIndex = midPoint - 1
            else -> return midPoint
        }
    }
    // For [1, 3] searching 2 the low index ends at 1, so this returns -2.
    return -(lowestIndex + 1)
}
