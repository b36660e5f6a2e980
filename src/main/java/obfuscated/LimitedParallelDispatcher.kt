/*
 * Runs coroutine blocks on an underlying dispatcher while allowing at most parallelism workers at
 * once. Each dispatch appends the block to a shared queue. If a worker slot is free, dispatch
 * claims it and sends a Worker to the underlying dispatcher, and that Worker keeps running queued
 * blocks until the queue is empty. The runningWorkers counter ties dispatch, takeTask and Worker
 * together and changes only through an atomic field updater. Delay calls go to the underlying
 * dispatcher when it implements Delay, otherwise to a default dispatcher.
 */
package obfuscated

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A dispatcher that ensures that there are at most `parallelism` tasks running.
 */
internal class LimitedParallelDispatcher(
    private val dispatcher: CoroutineDispatcher,
    private val parallelism: Int,
) : CoroutineDispatcher(), Delay {

    private val delegate: Delay = dispatcher as? Delay ?: DefaultDispatcherHolder.DefaultDispatcher

    private val queue = LockFreeQueue<Runnable>()
    private val lock = Any()

    /**
     * This field is read without the lock as a fast path. The updater below names it by its JVM
     * name, so renaming it breaks the updater.
     */
    @Volatile
    private var `runningWorkers$volatile` = 0

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.addLast(block)

        // When every slot looks busy, dispatch returns at once and a running worker will later
        // take the queued block.
        if (`runningWorkers$volatile` >= parallelism) {
            return
        }

        if (tryAcquireWorker()) {
            // takeTask returns null when another worker emptied the queue first, and in that case
            // it has already released the slot.
            val task = takeTask() ?: return
            dispatcher.dispatch(this, Worker(task))
        }
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        queue.addLast(block)

        if (`runningWorkers$volatile` >= parallelism) {
            return
        }

        if (tryAcquireWorker()) {
            val task = takeTask() ?: return
            dispatcher.dispatchYield(this, Worker(task))
        }
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        delegate.scheduleResumeAfterDelay(timeMillis, continuation)
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        return delegate.invokeOnTimeout(timeMillis, block, context)
    }

    /**
     * On an empty queue, the slot is released under the lock and the size is checked again.
     * Example: parallelism 1; the worker finds the queue empty; dispatch adds a block, sees a
     * count of 1 and returns. The worker then decrements to 0, sees size 1, increments and loops
     * to take that block.
     */
    private fun takeTask(): Runnable? {
        while (true) {
            val task = queue.removeFirstOrNull()
            if (task != null) {
                return task
            }

            synchronized(lock) {
                runningWorkersUpdater.decrementAndGet(this)
                if (queue.size == 0) {
                    return null
                }
                runningWorkersUpdater.incrementAndGet(this)
            }
        }
    }

    /**
     * Checking and incrementing under one lock stops two callers from both taking the last slot.
     */
    private fun tryAcquireWorker(): Boolean {
        synchronized(lock) {
            return if (runningWorkersUpdater.get(this) < parallelism) {
                runningWorkersUpdater.incrementAndGet(this)
                true
            } else {
                false
            }
        }
    }

    /**
     * Try to execute tasks in a single dispatcher task.
     */
    private inner class Worker(private var task: Runnable) : Runnable {
        override fun run() {
            var fairnessCounter = 0

            while (true) {
                try {
                    task.run()
                } catch (t: Throwable) {
                    // A task that throws is passed to the handler, so the loop goes on and the
                    // worker keeps its slot.
                    ScaffoldWrapper.handleCoroutineException(t, EmptyCoroutineContext)
                }

                task = takeTask() ?: return

                // After 16 tasks in one run, the worker dispatches itself again, still holding its
                // slot and next task, so other work on the underlying dispatcher gets a turn. This
                // step is skipped for UnconfinedDispatcher.
                if (++fairnessCounter >= 16 && dispatcher !is UnconfinedDispatcher) {
                    dispatcher.dispatch(this@LimitedParallelDispatcher, this)
                    return
                }
            }
        }
    }

    companion object {
        private val runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(
            LimitedParallelDispatcher::class.java,
            "runningWorkers\$volatile",
        )
    }
}
