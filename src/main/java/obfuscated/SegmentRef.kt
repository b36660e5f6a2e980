/*
 * Base for a doubly linked list of segments whose links are read and swapped atomically through
 * field updaters. Subclasses decide when a node counts as removed. remove() leaves the tail in
 * place and splices around runs of removed nodes, retrying until neither chosen neighbour has been
 * removed in the meantime.
 */
package obfuscated

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal abstract class SegmentRef<N : SegmentRef<N>>(prev: N?) {
    @Volatile
    private var `_next$volatile`: Any? = null

    @Volatile
    private var `_prev$volatile`: Any? = prev

    abstract val isRemoved: Boolean

    fun detachPrev() {
        prevUpdater.set(this, null)
    }

    @Suppress("UNCHECKED_CAST")
    fun getNext(): N? = nextUpdater.get(this).let {
        // A next link that holds the CLOSED marker reads as having no successor.
        if (it !== CLOSED) it as N? else null
    }

    /**
     * Links the nearest alive neighbours of this node to each other; the last node is never removed.
     */
    @Suppress("UNCHECKED_CAST")
    fun remove() {
        if (getNext() == null) return
        while (true) {
            // Walks back past removed predecessors to the nearest alive one, or to null.
            var prev = prevUpdater.get(this) as N?
            while (prev != null && prev.isRemoved) {
                prev = prevUpdater.get(prev) as N?
            }
            var next: N = getNext()!!
            while (next.isRemoved) {
                next = next.getNext() ?: break
            }
            while (true) {
                val current = prevUpdater.get(next)
                // CAS loop: a null prev link stays null; otherwise it is replaced by the alive
                // predecessor found above.
                if (prevUpdater.compareAndSet(next, current, if (current == null) null else prev)) break
            }
            if (prev != null) {
                nextUpdater.set(prev, next)
            }
            // Retries if a neighbour became removed during splicing, unless that next node is the
            // tail.
            if (next.isRemoved && next.getNext() != null || prev != null && prev.isRemoved) continue
            return
        }
    }

    companion object {
        @JvmField
        val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SegmentRef::class.java, Any::class.java, "_next\$volatile"
        )

        @JvmField
        val prevUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SegmentRef::class.java, Any::class.java, "_prev\$volatile"
        )
    }
}
