/*
 * Keeps a tree of PointerInputNode2 under nodeChain, one node per attached Modifier.Node along
 * each pointer's path, and sends pointer events through it. updateNodes builds or reuses a path
 * for one pointer id and records the path's nodes in keyedCache. processEvent runs a dispatch pass
 * and then an after pass over the top-level nodes. While applying is true, detachNode and
 * invalidate only queue work through the pending flags. processEvent runs the queued detaches,
 * invalidation and clearing once both passes are done, so the tree is not changed while it is
 * being walked.
 */
package obfuscated

import androidx.compose.ui.Modifier

class ModifierNodeManager(
    val owner: NodeOwner2,
) {
    /**
     * Set just before the dispatch passes in processEvent and reset after removeTouchHits; while
     * true, invalidate and detachNode defer their work.
     */
    var applying = false
    var invalidatePending = false
    var clearPending = false
    var detachPending = false

    /**
     * Modifier nodes queued by detachNode during dispatch; processEvent detaches them in insertion
     * order and then empties the list.
     */
    val pendingDetaches = MutableObjectList<Modifier.Node>()

    val nodeChain = NodeChain()

    /**
     * Maps a pointer id to the nodes on its path from the latest updateNodes call. It is cleared
     * at the start of each call, so it holds at most that call's single pointer id.
     */
    val keyedCache = LongObjectHashMap<MutableObjectList<PointerInputNode2>>(10)

    /**
     * Merges [modifierList] into the tree below [nodeChain] for [pointerId], reusing matching
     * nodes along the path until the first node that has no match.
     *
     * @param hasPositionChangeOrRemoval when true, every node of the tree is then asked to drop
     * pointers recorded in the cache.
     */
    fun updateNodes(
        pointerId: Long,
        modifierList: List<Modifier.Node>,
        hasPositionChangeOrRemoval: Boolean,
    ) {
        var acc = nodeChain
        var reuseable = true

        // This is the same map object as keyedCache, not a copy, so clear discards the previous
        // call's entries.
        val previousKeyedCache = keyedCache
        previousKeyedCache.clear()

        for (i in modifierList.indices) {
            val modifier = modifierList[i]

            // Detached modifiers get no tree node, so the next attached modifier hangs under the
            // same parent.
            if (!modifier.isAttached) {
                continue
            }

            modifier.updater = NodeUpdater(this, modifier)

            // Matches are only looked for among the children of the current parent. For a list [a,
            // b, c] where a and b match but c does not, a and b are reused, c gets a new child
            // under b, and every later modifier is also new, even one that would have matched.
            val prev = if (reuseable) {
                val previousModifiersOfType = acc.nodes

                previousModifiersOfType.firstOrNull {
                    it.modifier == modifier
                }
            } else {
                null
            }

            if (prev != null) {
                prev.isReused = true
                prev.hitPathTracker.addPointerId(pointerId)

                val keyedList = previousKeyedCache.getOrPut(pointerId) {
                    MutableObjectList()
                }
                keyedList.add(prev)

                acc = prev
            } else {
                reuseable = false // no further reuse once a node had no match
                val node = PointerInputNode2(modifier)

                node.hitPathTracker.addPointerId(pointerId)

                val keyedList = previousKeyedCache.getOrPut(pointerId) {
                    MutableObjectList()
                }
                keyedList.add(node)

                acc.nodes.add(node)
                acc = node
            }
        }

        // Each top-level node gets removePointer with the cached pointer id and the list of nodes
        // on that pointer's path.
        if (hasPositionChangeOrRemoval) {
            previousKeyedCache.forEach { previousPointerId, previousList ->
                nodeChain.nodes.forEach {
                    it.removePointer(previousPointerId, previousList)
                }
            }
        }
    }

    fun processEvent(pointerEvent: TimerEntryChecker, isMainPass: Boolean): Boolean {
        // A false result returns before applying is set, so nothing is dispatched and queued work
        // stays pending.
        if (!nodeChain.updateTouchHits(pointerEvent.config, owner, pointerEvent, isMainPass)) {
            return false
        }

        var dispatchHit = false
        var isAnyHit = false
        applying = true
        // The node call sits left of || so every node is dispatched even after dispatchHit is
        // already true.
        nodeChain.nodes.forEach { node ->
            dispatchHit = node.dispatchMainEvent(pointerEvent, isMainPass) || dispatchHit
        }
        // Same ordering as above: every node gets afterPass regardless of earlier hits.
        nodeChain.nodes.forEach { node ->
            isAnyHit = node.afterPass(pointerEvent) || isAnyHit
        }

        nodeChain.removeTouchHits(pointerEvent)

        val result = dispatchHit || isAnyHit

        applying = false

        // Deferred work runs in a fixed order: detaches, then invalidation, then clearing.
        if (detachPending) {
            detachPending = false
            for (i in 0 until pendingDetaches.size) {
                detachNode(pendingDetaches[i])
            }
            pendingDetaches.clear()
        }

        if (invalidatePending) {
            invalidatePending = false
            // applying is false at this point, so invalidate acts at once instead of setting the
            // flag again.
            invalidate()
        }

        if (clearPending) {
            clearPending = false
            nodeChain.nodes.clear()
        }

        return result
    }

    /**
     * During dispatch this only sets invalidatePending. Otherwise it cancels pointer input on each
     * top-level node and empties the top-level list unless a clear is pending.
     */
    fun invalidate() {
        if (applying) {
            invalidatePending = true
        } else {
            nodeChain.nodes.forEach {
                it.cancelPointerInput()
            }

            if (clearPending) {
                clearPending = true
            } else {
                nodeChain.nodes.clear()
            }
        }
    }

    // Removes every tree node that wraps [node]; deferred while an event is being dispatched.
    fun detachNode(node: Modifier.Node) {
        // A node detached during dispatch is handled later by processEvent.
        if (applying) {
            detachPending = true
            pendingDetaches.add(node)
        } else {
            // Depth-first walk; a matching node is removed together with its subtree.
            val stack = nodeChain.traversalStack
            // The shared traversal stack is cleared first so leftovers from another walk are not
            // visited.
            stack.clear()
            stack.add(nodeChain)
            while (stack.isNotEmpty()) {
                val parent = stack.removeAt(stack.size - 1)
                var i = 0
                while (i < parent.nodes.size) {
                    val item = parent.nodes.content[i] as PointerInputNode2
                    if (item.modifier == node) {
                        // The continue leaves i unchanged because removal shifts the next sibling
                        // into slot i. The removed item is never pushed, so its subtree is dropped
                        // without being visited.
                        parent.nodes.remove(item)
                        item.cancelPointerInput()
                        continue
                    }
                    stack.add(item)
                    i++
                }
            }
        }
    }
}
