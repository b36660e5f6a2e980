/*
 * Coroutine dispatcher that routes blocks into a PausableQueue, using the main immediate
 * dispatcher whenever the caller is off the main thread.
 */
package obfuscated

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SerializingDispatcher : CoroutineDispatcher() {

    val queue = PausableQueue()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        val c = queue
        val dispatcher = Dispatchers.Main.immediate
        // The direct path is taken only when no hop to main is needed and the queue is paused and
        // not finished. The block is offered to pending and the queue is drained at once; a
        // refused offer throws.
        if (
            !dispatcher.isDispatchNeeded(context) &&
            !c.isFinished && c.isPaused
        ) {
            if (!c.pending.offer(block)) {
                throw IllegalStateException(
                    "cannot enqueue any more runnables"
                )
            } else {
                c.drainQueue()
            }
        } else {
            // In every other case the block is posted to main and enqueued there.
            dispatcher.dispatch(context, Runnable { c.enqueue(block) })
        }
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        if (Dispatchers.Main.immediate.isDispatchNeeded(context)) {
            return true
        }
        // The expression reduces to not finished and paused. For example, isFinished=false and
        // isPaused=true give !(false || false), which is true.
        return !(queue.isFinished || !queue.isPaused)
    }
}
