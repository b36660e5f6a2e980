package obfuscated

// Binary search for the interval whose start index covers the given key.
fun findIndexOfKey(key: Int, map: IntervalVector): Int {
    var low = 0
    // On an empty vector high starts at -1, the loop is skipped and 0 is returned.
    var high = map.size - 1
    while (low < high) {
        val mid = low + (high - low) / 2
        val content = map.content
        val midKey = (content[mid] as IntervalList.Interval).startIndex
        if (midKey == key) return mid
        if (midKey >= key) {
            high = mid - 1
            continue
        }
        low = mid + 1
        // Stops early when the key falls before the next interval, e.g. starts 0,10,20 with key 15
        // returns 1.
        if (key < (content[low] as IntervalList.Interval).startIndex) return mid
    }
    return low
}
