/*
 * Yields windows of size elements from an iterator into a sequence, advancing step elements each
 * time. When step is at least size, the windows do not overlap: one list is filled, yielded, then
 * cleared or replaced, and the elements between windows are skipped. When step is smaller, a
 * growable RingBuffer holds the overlapping tail and drops step elements after each full window.
 * reuseBuffer controls whether one mutable container is handed out repeatedly, and partialWindows
 * whether shorter trailing windows are yielded.
 */
package obfuscated

internal suspend fun <T> SequenceScope<List<T>>.windowedIterator(iterator: Iterator<T>, size: Int, step: Int, reuseBuffer: Boolean, partialWindows: Boolean) {
    // Capping the first allocation at 1024 avoids reserving a huge array for a large size that the
    // input may never fill.
    val bufferInitialCapacity = if (size <= 1024) size else 1024
    // For example, size 3 and step 5 give a gap of 2, so two elements are dropped after each
    // window.
    val gap = step - size
    if (gap >= 0) {
        var buffer = ArrayList<T>(bufferInitialCapacity)
        // number of elements still to be dropped between two windows
        var skip = 0
        for (element in iterator) {
            if (skip > 0) {
                skip -= 1
                continue
            }
            buffer.add(element)
            if (buffer.size == size) {
                yield(buffer)
                // With reuseBuffer, the consumer must finish with a window before resuming the
                // sequence, because clear empties the very list it received.
                if (reuseBuffer) {
                    buffer.clear()
                } else {
                    buffer = ArrayList(size)
                }
                skip = gap
            }
        }
        // For example, elements 1 to 7 with size 3 and step 3 leave [7], which is yielded only
        // when partialWindows is set.
        if (!buffer.isEmpty() && (partialWindows || buffer.size == size)) {
            yield(buffer)
        }
    } else {
        var ring = RingBuffer<T>(0, arrayOfNulls<Any?>(bufferInitialCapacity))
        for (element in iterator) {
            val capacity = ring.capacity
            if (ring.size == capacity) {
                throw IllegalStateException("ring buffer is full")
            }
            // Appends in the slot after the last element, wrapping around the end of the array.
            val index = (ring.startIndex + ring.size) % capacity
            ring.buffer[index] = element
            ring.size = ring.size + 1
            if (ring.size == capacity) {
                if (ring.size < size) {
                    // grow the ring buffer until it can hold a whole window
                    val newCapacity = (capacity + (capacity shr 1) + 1).coerceAtMost(size)
                    // A ring starting at index 0 is already in order, so a plain copy suffices;
                    // otherwise the elements are copied out through toArray.
                    val newBuffer = if (ring.startIndex == 0) {
                        ring.buffer.copyOf(newCapacity)
                    } else {
                        ring.toArray(arrayOfNulls<Any?>(newCapacity))
                    }
                    ring = RingBuffer(ring.size, newBuffer)
                    continue
                }
                // Without reuseBuffer, each window is copied, because removeFirst then changes the
                // ring in place.
                yield(if (reuseBuffer) ring else ArrayList(ring))
                ring.removeFirst(step)
            }
        }
        if (partialWindows) {
            // For example, input 1 to 4 with size 3 and step 1 ends by yielding [3,4] here and
            // then [4] below.
            while (ring.size > step) {
                yield(if (reuseBuffer) ring else ArrayList(ring))
                ring.removeFirst(step)
            }
            if (!ring.isEmpty()) {
                yield(ring)
            }
        }
    }
}
