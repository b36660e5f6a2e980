/*
 * Turns gesture events into calls on an animation controller for one key. Start and cancel stop a
 * running animation for that key, progress starts an animation on the provided node, and seek
 * moves it by deltas. accumulatedOffset holds the last offset the animation took, and
 * pendingOffset collects seek deltas not yet accepted. Progress and seek skip the animation calls
 * when the node is detached.
 */
package obfuscated

/**
 * Handles gesture callbacks for the element.
 */
class OffsetDragCallback(
    val nodeProvider: NodeProvider,
    val animation: AnimationController,
    val key: Long,
) : GestureListener {
    /**
     * Offset last passed to start, or last accepted by update; every seek builds its target on it.
     */
    var accumulatedOffset = 0L
    /**
     * Seek deltas whose update was refused; they carry over, so with add summing, deltas 5 then 3
     * with the first refused lead to an update at accumulated plus 8.
     */
    var pendingOffset = 0L

    override fun onStart() {
        if (animation.containsKey(key)) {
            animation.stop()
        }
    }

    override fun onProgress(progress: Long) {
        val node = nodeProvider.invoke() as AttachableNode?
        if (node != null) {
            // A null node skips only the start but still reaches the pending reset below, while a
            // detached node returns before either.
            if (!node.isAttached()) return
            animation.start(
                node,
                progress,
                PlaybackDirection.Default,
                true,
            )
            accumulatedOffset = progress
        }

        // Once an animation exists for the key, deltas from before this progress are dropped so
        // later seeks build on the new base.
        if (animation.containsKey(key)) {
            pendingOffset = 0L
        }
    }

    override fun onSeek(offset: Long) {
        val node = nodeProvider.invoke() as AttachableNode?
            ?: return
        if (!node.isAttached()) return
        if (animation.containsKey(key)) {
            pendingOffset = NoopBudget.add(pendingOffset, offset)
            val newOffset = NoopBudget.add(accumulatedOffset, pendingOffset)
            val canPlayNewFrame = animation.update(
                node,
                newOffset,
                accumulatedOffset,
                PlaybackDirection.Default,
                true,
            )
            // Only an accepted frame moves the base and clears pending; a refused one leaves both
            // as they were.
            if (canPlayNewFrame) {
                accumulatedOffset = newOffset
                pendingOffset = 0L
            }
        }
    }

    override fun onCancel() {
        if (animation.containsKey(key)) {
            animation.stop()
        }
    }

    /**
     * Ending or pausing leaves the animation and both offsets unchanged.
     */
    override fun onEnd() { /* no-op */
    }

    override fun onPause() { /* no-op */
    }
}
