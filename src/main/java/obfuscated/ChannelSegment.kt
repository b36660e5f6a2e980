package obfuscated

import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * Segment of a channel's linked list of cells. Every cell keeps its element at slot `i * 2`
 * and its state at slot `i * 2 + 1`.
 */
@ClassMetadata
internal class ChannelSegment<E>(
    id: Long,
    prev: ChannelSegment<E>?,
    val channel: ChannelSender?,
    cellsCount: Int
) : SegmentNode<ChannelSegment<E>>(id, prev, cellsCount) {
    /**
     * Holds two slots per cell, so it needs twice SEGMENT_SIZE entries.
     */
    val slots = AtomicReferenceArray<Any?>(ChannelConstants.SEGMENT_SIZE * 2)

    override fun getSegmentSize() = ChannelConstants.SEGMENT_SIZE

    inline fun setElement(i: Int, value: Any?) { slots[i * 2] = value }

    inline fun getState(i: Int) = slots[i * 2 + 1]

    inline fun casState(i: Int, from: Any?, to: Any?) = slots.compareAndSet(i * 2 + 1, from, to)

    inline fun setWaiter(i: Int, waiter: ResumeToken) { slots[i * 2 + 1] = waiter }

    /**
     * An index from 0 to SEGMENT_SIZE - 1 is a receiver. An index at SEGMENT_SIZE or above is a
     * sender at index minus SEGMENT_SIZE; for example, with a size of 32, index 35 is sender cell
     * 3.
     */
    override fun onCancellation(index: Int, cause: CancelHandler) {
        // indices past the segment size address the sender side of the cell
        val isSender = index >= ChannelConstants.SEGMENT_SIZE
        val i = if (isSender) index - ChannelConstants.SEGMENT_SIZE else index
        slots[i * 2]
        // Retries until the state can be read and handled, because other threads may change it
        // concurrently.
        while (true) {
            val cellState = getState(i)
            if (cellState is CellWaiter || cellState is WrappedCellWaiter) {
                // a suspended waiter is marked as interrupted
                if (!casState(i, cellState, if (isSender) ChannelConstants.INTERRUPTED_SEND else ChannelConstants.INTERRUPTED_RCV)) {
                    // The CAS lost a race with another thread, so the new state is read and
                    // checked again.
                    continue
                }
                // The element is cleared only after the state has moved to interrupted.
                setElement(i, null)
                finishSlot(i, !isSender)
                // a cancelled sender requires the channel to be set
                if (isSender) channel!!
                return
            }
            when (cellState) {
                ChannelConstants.INTERRUPTED_SEND,
                ChannelConstants.INTERRUPTED_RCV -> {
                    setElement(i, null)
                    if (isSender) channel!!
                    return
                }
                // the cell is being resumed, read its state again
                ChannelConstants.RESUMING_BY_EB,
                ChannelConstants.RESUMING_BY_RCV -> continue
                // the cell already has been processed
                ChannelConstants.DONE_RCV,
                ChannelConstants.BUFFERED,
                ChannelConstants.CHANNEL_CLOSED -> return
                else -> error("unexpected state: $cellState")
            }
        }
    }

    fun finishSlot(i: Int, ownsElement: Boolean) {
        // For example, with a size of 32, segment id 2 and cell 5 give global cell index 69.
        if (ownsElement) channel!!.sendSegment(id * ChannelConstants.SEGMENT_SIZE + i)
        removeIfNeeded()
    }
}
