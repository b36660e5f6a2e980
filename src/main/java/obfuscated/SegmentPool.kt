package obfuscated

import java.util.concurrent.atomic.AtomicReference

/**
 * A collection of unused segments.
 */
object SegmentPool {
    /**
     * The maximum number of bytes to pool.
     */
    const val MAX_SIZE = 64 * 1024 // 64 KiB.

    /**
     * The next segment on each bucket in the pool. Segments in the pool are singly linked lists: each
     * segment points to the segment (or null) after it.
     *
     * The bucket is chosen from the current thread's id.
     */
    val EMPTY_SEGMENT: BufferSegment
    val HASH_BUCKET_COUNT: Int
    val hashBuckets: Array<AtomicReference<BufferSegment?>>

    init {
        // EMPTY_SEGMENT marks a bucket as locked while it is being updated.
        EMPTY_SEGMENT = BufferSegment(ByteArray(0), 0, 0, false, false)
        // Rounds down to a power of two so hashBucket can mask instead of divide, e.g. 4
        // processors gives highestOneBit(7) = 4, and 1 processor gives 1.
        HASH_BUCKET_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)
        hashBuckets = Array(HASH_BUCKET_COUNT) { AtomicReference() }
    }

    private fun hashBucket(): Int {
        // Masks the thread id with count - 1, e.g. id 13 with 4 buckets lands in bucket 1.
        return (Thread.currentThread().id and (HASH_BUCKET_COUNT - 1).toLong()).toInt()
    }

    /**
     * Returns an empty segment to write into. Its [BufferSegment.limit] is 0.
     */
    fun take(): BufferSegment {
        val hashBucket = hashBuckets[hashBucket()]

        // Swapping in EMPTY_SEGMENT locks the bucket; a thread that finds the marker allocates or
        // drops a segment instead of waiting.
        val first = hashBucket.getAndSet(EMPTY_SEGMENT)
        if (first === EMPTY_SEGMENT) {
            // We've encountered a race condition caused by taking a segment on another thread.
            // Just allocate a new segment for this thread.
            return BufferSegment()
        }
        if (first == null) {
            // The bucket is empty: release the lock and allocate a new segment.
            hashBucket.set(null) // revert of getAndSet
            return BufferSegment()
        }
        // Pop the first segment and release the lock by storing the one after it.
        hashBucket.set(first.next)
        first.next = null // Removes the previous only known reference to the second element
        first.limit = 0
        return first
    }

    /**
     * Adds `segment` to the pool container.
     */
    fun recycle(segment: BufferSegment) {
        // Only unlinked segments may be pooled; otherwise require throws IllegalArgumentException.
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.
        val hashBucket = hashBuckets[hashBucket()]

        // 1. Lock the bucket and take its first element
        val first = hashBucket.getAndSet(EMPTY_SEGMENT)
        if (first === EMPTY_SEGMENT) {
            // We've encountered a race condition caused by returning a segment on another thread.
            // Just drop that segment for this thread.
            return
        }
        // 2. to replace first in segment, add 'old' first to the new first element
        val firstLimit = first?.limit ?: 0
        // The head's limit holds the bucket's running byte total, so a full bucket drops the
        // incoming segment.
        if (firstLimit >= MAX_SIZE) {
            // Place back the segment that was previously the first element of this bucket.
            hashBucket.set(first)
            return // Pool is full.
        }
        // Update the field of the new segment instead of recreating a new one
        segment.next = first
        segment.pos = 0
        // Each pooled segment records the total including itself at 8192 bytes per segment, e.g.
        // head 8192 gives 16384; take resets limit to 0.
        segment.limit = firstLimit + 8192

        // 3. Set the new first element to the given segment
        hashBucket.set(segment)
    }
}
