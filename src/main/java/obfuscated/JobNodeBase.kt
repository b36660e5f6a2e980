/*
 * A JobCore keeps these nodes in its state, either directly as one node or inside a lock-free node
 * list. dispose removes the node from whichever form the job has at that moment. Each node reports
 * itself as active and as having no list of its own, and its parent is the job it belongs to. job
 * is lateinit, so it must be assigned before dispose, parent or toString is used.
 */
package obfuscated

abstract class JobNodeBase : LockFreeNode(), CompletionListener, Disposable, JobNodeOwner {
    override val isActive: Boolean
        get() = true

    override val list: JobNodeList?
        get() = null

    open val parent: JobHandle
        get() = job

    lateinit var job: JobCore

    /**
     * Retries until the removal succeeds or the job state no longer contains this node.
     */
    override fun dispose() {
        val job = job
        while (true) {
            val state = job.currentState()
            // A state that is neither this node nor another single node means the nodes are held
            // in a list, if the owner has one.
            if (state !is JobNodeBase) {
                if (state is JobNodeOwner && state.list != null) {
                    // Unlink this node from the job's node list
                    var next: Any?
                    while (true) {
                        next = next()
                        // Another removal has already marked this node's successor, so the node is
                        // already unlinked.
                        if (next is RemovedNode) {
                            next.node
                            return
                        }
                        // A node whose next is itself leaves this loop and returns without
                        // changing anything.
                        if (next === this) {
                            break
                        }
                        val nextNode = next as LockFreeNode
                        val removedRefUpdater = LockFreeNode.removedRefUpdater
                        // The marker for the successor is reused if one is already stored, so each
                        // successor gets at most one RemovedNode.
                        var removed = removedRefUpdater.get(nextNode) as RemovedNode?
                        if (removed == null) {
                            removed = RemovedNode(nextNode)
                            removedRefUpdater.set(nextNode, removed)
                        }
                        do {
                            val nextUpdater = LockFreeNode.nextUpdater
                            // Swinging next to the marker unlinks this node; correctPrev then
                            // repairs the successor's back link.
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.correctPrev()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                    return
                }
                return
            }
            // A different single node is the job's state, so this node is not held and there is
            // nothing to remove.
            if (state !== this) {
                return
            }
            // This node is the only one: put the job back into its empty active state
            val empty = JobConstants.emptyActive
            do {
                val stateUpdater = JobCore.stateUpdater
                // If the state changed in the meantime, the outer loop reads it again rather than
                // overwriting the new state.
                if (stateUpdater.compareAndSet(job, state, empty)) {
                    return
                }
            } while (stateUpdater.get(job) === state)
        }
    }

    override fun toString(): String =
        "${javaClass.simpleName}@${DebugNames.hexAddress(this)}" +
                "[job@${DebugNames.hexAddress(job)}]"
}
