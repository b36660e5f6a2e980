/*
 * One node of a circular, doubly linked byte buffer. Each segment holds unread bytes in data from
 * pos up to limit, within 8192 bytes. Shared copies reuse the same array but cannot be written to.
 */
package obfuscated

import java.lang.IllegalArgumentException
import java.lang.IllegalStateException

@ClassMarker
class BufferSegment {
    val data: ByteArray
    var pos: Int = 0
    var limit: Int = 0
    var shared: Boolean
    val owner: Boolean
    var next: BufferSegment? = null
    var prev: BufferSegment? = null

    constructor() {
        this.data       = ByteArray(8192)
        this.owner      = true
        this.shared     = false
    }

    constructor(data: ByteArray, pos: Int, limit: Int, shared: Boolean, owner: Boolean) {
        this.data       = data
        this.pos        = pos
        this.limit      = limit
        this.shared     = shared
        this.owner      = owner
    }

    fun pop(): BufferSegment? {
        // In a one-segment ring, next is this itself, so null is returned; the segment is unlinked
        // either way.
        val result = if (next !== this) next else null
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    /**
     * Inserts segment right after this one. This segment must already be linked, because next is
     * dereferenced.
     */
    fun push(segment: BufferSegment) {
        segment.prev = this
        segment.next = next
        next!!.prev = segment
        next = segment
    }

    fun share(): BufferSegment {
        // Marking this shared stops writeTo from compacting it. The copy is not owner, so it can
        // never be a write target.
        shared = true
        return BufferSegment(data, pos, limit, true, false)
    }

    fun writeTo(sink: BufferSegment, byteCount: Int) {
        if (!sink.owner) {
            throw IllegalStateException("only owner can write")
        }
        val sinkLimit = sink.limit

        val sinkData = sink.data
        var sinkPos: Int

        val newLimit = sinkLimit + byteCount
        // Example: sink pos 3000, limit 8000 and byteCount 1000 give 9000, over 8192. The 5000
        // unread bytes move to offset 0 and the write lands at 5000.
        if (newLimit > 8192) {
            if (sink.shared) {
                throw IllegalArgumentException()
            }
            sinkPos = sink.pos
            if (newLimit - sinkPos > 8192) {
                throw IllegalArgumentException()
            }
            // Move the sink's unread bytes to the front to make room.
            sinkData.copyInto(
                destination = sinkData,
                destinationOffset = 0x0,
                startIndex  = sinkPos,
                endIndex    = sinkLimit
            )
            sink.limit -= sink.pos
            sink.pos = 0
        }

        data.copyInto(sinkData, sink.limit, pos, pos + byteCount)
        sink.limit += byteCount
        pos += byteCount
    }

    companion object
}
