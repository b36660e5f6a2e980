/*
 * A dispatcher base that keeps a lazily created task queue and a packed use count. Callers pair
 * incrementUseCount with decrementUseCount. Once any non-unconfined use has been seen, a decrement
 * that brings the count to zero or below calls shutdown. nextTime runs at most one queued task and
 * reports 0 if it ran one, otherwise Long.MAX_VALUE.
 */
package obfuscated

@ClassMarker
abstract class EventLoop : Dispatcher() {
    var queue: TaskDeque<Any?>? = null
    var useCount: Long = 0

    /**
     * Set by the first non-unconfined increment and never cleared here; shutdown is called only
     * when it is true.
     */
    var shared: Boolean = false

    // Unconfined uses are counted in the upper 32 bits, all others in the lower ones.
    fun decrementUseCount(unconfined: Boolean) {
        // Example: one unconfined use plus one other use gives 4294967297. Dropping the other use
        // leaves 4294967296, which is positive, so nothing happens. Dropping the unconfined use
        // then gives 0, which calls shutdown.
        this.useCount = (this.useCount - (if (unconfined) 4294967296L else 1L))
        if (this.useCount <= 0L && shared) {
            shutdown()
        }
    }

    fun enqueue(task: QueuedTask) {
        var queue = this.queue
        // The queue is created on the first enqueue only.
        if (queue == null) {
            queue = TaskDeque()
            this.queue = queue
        }
        queue.addLast(task)
    }

    /**
     * Does nothing here; decrementUseCount calls it when the count is used up.
     */
    open fun shutdown() {
    }

    fun incrementUseCount(unconfined: Boolean) {
        this.useCount = ((if (unconfined) 4294967296L else 1L) + this.useCount)
        if (!unconfined) {
            shared = true
        }
    }

    open fun nextTime(): Long {
        if (processNextTask()) {
            return 0
        }
        return Long.MAX_VALUE
    }

    fun processNextTask(): Boolean {
        val queue = this.queue
        if (queue != null) {
            // Takes tasks from the head, so they run in the order they were enqueued, one per
            // call.
            val task = (if (queue.isEmpty()) null else queue.removeFirst()) as QueuedTask?
            if (task != null) {
                task.run()
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val INITIAL_VALUE: Int = 0
    }
}
