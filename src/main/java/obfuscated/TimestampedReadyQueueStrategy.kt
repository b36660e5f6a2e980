/*
 * Single-slot matcher over an EventFlow. accepts claims the slot by storing the flow's replay
 * index and lowering the flow's minCollectorIndex if needed; it refuses while a claim is held.
 * createSteps releases the slot and passes the stored index to updateCollectorIndex, so each
 * createSteps call needs an earlier successful accepts.
 */
package obfuscated

@GeneratedMarker class TimestampedReadyQueueStrategy : ItemMatcher<EventFlow<*>>() {
    var queue: CancellableHandle? = null

    /**
     * -1 marks the slot as free; any non-negative value is the index that accepts claimed.
     */
    var pendingTimestamp: Long = -1
    override fun accepts(flow: EventFlow<*>): Boolean {
        // A second accepts before createSteps returns false and leaves the flow untouched.
        if (this.pendingTimestamp >= 0) return false
        val index: Long = flow.replayIndex
        // This keeps minCollectorIndex no greater than any claimed index; for example, an index of
        // 5 with a minimum of 7 sets the minimum to 5.
        if (index < flow.minCollectorIndex) flow.minCollectorIndex = index
        this.pendingTimestamp = index
        return true
    }
    override fun createSteps(flow: EventFlow<*>): Array<Continuation<Unit>?> {
        val timestamp: Long = this.pendingTimestamp
        // The slot is cleared before calling the flow, so accepts can succeed again afterwards.
        this.pendingTimestamp = -1
        this.queue = null
        return flow.updateCollectorIndex(timestamp)
    }
}
