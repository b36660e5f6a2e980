/*
 * One fixed-size node of a linked segment list, holding SEGMENT_SIZE atomic slots that are
 * addressed by index.
 */
package obfuscated

import java.util.concurrent.atomic.AtomicReferenceArray

private class SemaphoreSegment(
    id: Long,
    prev: SemaphoreSegment?,
    pointers: Int
) : SegmentNode<SemaphoreSegment>(id, prev, pointers) {
    val slots =
        AtomicReferenceArray<Any?>(SEGMENT_SIZE)
    override val size: Int
        get() = SEGMENT_SIZE

    override fun onCancellation(
        index: Int,
        context: CoroutineScope2?
    ) {
        // The slot is marked CANCELLED before cleanUp runs, so cleanUp already sees it as
        // cancelled.
        slots.set(index, CANCELLED)
        cleanUp()
    }

    override fun toString() = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
