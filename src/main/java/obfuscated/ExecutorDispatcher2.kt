/*
 * A coroutine dispatcher backed by a plain Executor; tasks go through execute. Delays and timeouts
 * use the executor's schedule when it is a ScheduledExecutorService, and DefaultExecutor.instance
 * otherwise. A rejected task first cancels the job in its context. After that, dispatch reruns the
 * block on DispatcherRegistry.fallback, while the scheduling paths get no future and fall back.
 * Equality and hash follow the executor's identity, and close shuts down an ExecutorService.
 */
package obfuscated

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ExecutorDispatcher2(

    @JvmField
    val executor: Executor

) : DispatcherBase(), DelaySupport {

    /**
     * For a ScheduledThreadPoolExecutor, removeOnCancelMethod is invoked with true if it is
     * non-null. Any Throwable from this step is swallowed, so construction still completes.
     */
    init {
        try {
            val pool = executor as? ScheduledThreadPoolExecutor
            if (pool != null) {
                ConcurrentSupport.removeOnCancelMethod?.invoke(pool, true)
            }
        } catch (e: Throwable) {
            // The cancel policy is optional; failures are ignored.
        }
    }

    override fun dispatch(
        context: CoroutineContext, block: Runnable,
    ) {
        try {
            executor.execute(block)
        } catch (e: RejectedExecutionException) {
            // The job is cancelled with the rejection as cause before the block is handed to the
            // fallback dispatcher, so the block is still dispatched.
            JobKt.cancelJob(
                context, ExceptionFactory.create("The task was rejected", e),
            )
            DispatcherRegistry.fallback.dispatch(context, block)
        }
    }

    override fun scheduleResumeAfterDelay(
        timeMillis: Long,
        continuation: CancellableHandle,
    ) {
        // A null future means either the executor is not scheduled or schedule rejected the task.
        // Both cases hand the delay to DefaultExecutor.instance.
        val future = (executor as? ScheduledExecutorService)?.scheduler(
            ResumeTask(this, continuation), timeMillis, continuation.context,
        )
        when {
            future != null -> continuation.invokeOnCancellation(
                FutureCancelHandle(
                    future,
                ),
            )

            else -> DefaultExecutor.instance.scheduleResumeAfterDelay(
                timeMillis,
                continuation,
            )

        }
    }

    override fun invokeOnTimeout(
        timeMillis: Long, block: Runnable,
        context: CoroutineContext,
    ): TimeoutHandle {
        val future = (executor as? ScheduledExecutorService)
            ?.scheduler(block, timeMillis, context)
        return when {
            future != null -> FutureTimeoutHandle(future)
            else -> DefaultExecutor.instance.invokeOnTimeout(
                timeMillis, block,
                context,
            )
        }
    }

    /**
     * Schedules the runnable after time milliseconds. On RejectedExecutionException it cancels the
     * job in context and returns null instead of throwing, which lets the callers fall back.
     */
    private fun ScheduledExecutorService.scheduler(
        runnable: Runnable,
        time: Long, context: CoroutineContext,
    ): ScheduledFuture<*>? = try {
        schedule(runnable, time, TimeUnit.MILLISECONDS)
    } catch (e: RejectedExecutionException) {
        JobKt.cancelJob(context, ExceptionFactory.create("The task was rejected", e))
        null
    }

    /**
     * For an executor that is not an ExecutorService, close does nothing and returns Unit.
     */
    override fun close() = (executor as? ExecutorService)?.shutdown() ?: Unit

    override fun toString() = executor.toString()

    /**
     * Two dispatchers are equal only when they wrap the same executor instance, which matches the
     * identity-based hash below.
     */
    override fun equals(other: Any?) = other is ExecutorDispatcher2 && other.executor === executor

    override fun hashCode() = System.identityHashCode(executor)

}
