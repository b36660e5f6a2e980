/*
 * Iterates a RingBuffer for size elements, starting at startIndex.
 */
package obfuscated

@GeneratedMarker
class RingBufferIterator(
    @JvmField val buffer: RingBuffer
) : BaseIterator<Any>() {

    @JvmField
    var remaining = buffer.size

    @JvmField
    var readIndex = buffer.startIndex

    override fun computeNext() {
        if (this.remaining == 0) {
            state = 2
            return
        }
        val buffer = buffer
        val dataBuffer = buffer.elements
        val d = readIndex
        nextValue = dataBuffer[d]
        state = 1
        // The read index wraps modulo capacity; with capacity 4 and start 3, reads go to indexes
        // 3, 0, 1.
        readIndex = (d + 1) % buffer.capacity
        remaining--
    }
}
