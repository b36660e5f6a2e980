/*
 * Static helpers for a job stored in a task context or passed in directly. They create a root job,
 * cancel a context's job or a job's children, check or require an active job, cancel then join,
 * and attach completion handlers. The context helpers look the job up by TaskJob.KEY and treat a
 * missing job differently: cancelContextJob does nothing, ensureContextActive passes,
 * isContextActive returns true, and requireJob throws.
 */
package obfuscated

import java.util.concurrent.CancellationException

object JobHelpers {
    @JvmStatic
    fun newJob(): BasicJob {
        return BasicJob(null)
    }

    @JvmStatic
    fun cancelContextJob(context: TaskContext, cause: CancellationException?) {
        val job = context.get(TaskJob.KEY) as TaskJob?
        if (job != null) {
            job.cancel(cause)
        }
    }

    /**
     * Cancels the job without a cause, then joins it. A suspended join is passed up unchanged; any
     * other join result is replaced with unit.
     */
    @JvmStatic
    fun cancelAndJoin(job: TaskJob, continuation: TaskContinuation): Any? {
        job.cancel(null)
        val result = job.join(continuation)
        if (result === SuspendState.COROUTINE_SUSPENDED) {
            return result
        }
        return UnitResult.INSTANCE
    }

    @JvmStatic
    fun cancelChildren(job: TaskJob) {
        // Requires a TaskJobImpl, whose children come as a lazy sequence; each child is iterated
        // through the sequence's block and cancelled with no cause.
        val iterator = SequenceBuilders.iterator(
            ((job as TaskJobImpl).children() as LazySequence).block as TwoArgFunction<*, *, *>
        )
        while (iterator.hasNext()) {
            (iterator.next() as TaskJob).cancel(null)
        }
    }

    @JvmStatic
    fun ensureContextActive(context: TaskContext) {
        val job = context.get(TaskJob.KEY) as TaskJob?
        if (job != null && !job.isActive()) {
            throw job.getCancellationException()
        }
    }

    @JvmStatic
    fun requireJob(context: TaskContext): TaskJob {
        val job = context.get(TaskJob.KEY) as TaskJob?
        if (job == null) {
            throw IllegalStateException(("Current context doesn't contain Job in it: " + context).toString())
        }
        return job
    }

    @JvmStatic
    fun attachCompletionHandler(job: TaskJob, node: CompletionNode, mask: Int): DisposeHandle {
        // Bit 1 clear sets the first flag, bit 2 set sets the second.
        var secondBitSet = true
        val lowBitClear: Boolean
        if ((mask and 1) != 0) {
            lowBitClear = false
        } else {
            lowBitClear = true
        }
        if ((mask and 2) == 0) {
            secondBitSet = false
        }
        // Example: mask 2 gives lowBitClear true and secondBitSet true, while mask 1 gives false
        // and false. Internal jobs register the node directly; other jobs receive it wrapped as a
        // reference to its invoke.
        if (job is TaskJobImpl) {
            return job.registerHandler(lowBitClear, secondBitSet, node)
        }
        return job.invokeOnCompletionWith(
            lowBitClear,
            secondBitSet,
            HandlerInvokeReference(1, node, CompletionCallback::class.java, "invoke", "invoke(Ljava/lang/Throwable;)V", 0)
        )
    }

    @JvmStatic
    fun isContextActive(context: TaskContext): Boolean {
        val job = context.get(TaskJob.KEY) as TaskJob?
        if (job != null) {
            return job.isActive()
        }
        return true
    }
}
