package obfuscated

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Lock-free queue made of [QueueSegment]s. When the current segment takes no more elements,
 * the next segment is installed through [curUpdater].
 */
public open class LockFreeQueue<E> {

    @kotlin.jvm.Volatile
    private var `_cur$volatile`: Any = QueueSegment<E>(8, false)

    companion object {
        @JvmField
        val curUpdater: AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue::class.java, Any::class.java, "_cur\$volatile")
    }

    /**
     * Adds an element at the end of this queue.
     * @return whether the element was added.
     */
    public fun addLast(element: Runnable): Boolean {
        while (true) {
            val tail = `_cur$volatile` as QueueSegment<E>
            // Code 0 means added, 2 means the queue refuses the element, and 1 means advance to
            // the next segment and retry.
            when (tail.addLast(element)) {
                0 -> return true
                1 -> {
                    // The segment takes no more elements: move on to the next one.
                    val next = tail.next()
                    // Retries until this thread installs next or another thread has already moved
                    // the current segment off tail.
                    while (!curUpdater.compareAndSet(this, tail, next) && curUpdater.get(this) === tail) {
                    }
                }
                2 -> return false
            }
        }
    }

    /** Closes this queue. */
    public fun close() {
        while (true) {
            val tail = `_cur$volatile` as QueueSegment<E>
            // A false result means this segment can't be closed, so advance and close the next
            // one.
            if (tail.close()) return
            val next = tail.next()
            while (!curUpdater.compareAndSet(this, tail, next) && curUpdater.get(this) === tail) {
            }
        }
    }

    /** Returns the number of elements in this queue. */
    public fun size(): Int {
        val tail = `_cur$volatile` as QueueSegment<E>
        val stateVal = QueueSegment.stateUpdater.get(tail)
        // Upper 30-bit field minus lower 30-bit field, masked so wraparound stays positive: 7 and
        // 3 give 4; 2 and 0x3ffffffe also give 4.
        return ((stateVal and 0xfffffffc0000000L shr 30).toInt() - (0x3fffffffL and stateVal).toInt()) and 0x3fffffff
    }

    /** Removes and returns the first element of this queue. */
    public fun removeFirstOrNull(): Any? {
        while (true) {
            val tail = `_cur$volatile` as QueueSegment<E>
            val result = tail.removeFirstOrNull()
            // NEXT_SEGMENT is a marker, not an element: advance and retry there.
            if (result !== QueueSegment.NEXT_SEGMENT) {
                return result
            }
            val next = tail.next()
            while (!curUpdater.compareAndSet(this, tail, next) && curUpdater.get(this) === tail) {
            }
        }
    }
}
