package obfuscated

import java.util.concurrent.CancellationException

/**
 * Creates a scope that wraps this context. If the context has no job, a new one is added.
 */
fun CoroutineScope2.coroutineScopeOf(): WrappedScope =
    WrappedScope(if (get(ScopeJob.Key) == null) plus(Jobs.newJob()) else this)

/**
 * Cancels this scope's job with the given cause [e].
 * Throws [IllegalStateException] if the scope does not have a job in it.
 */
fun ScopeOwner.cancelScope(e: CancellationException?) {
    val job = coroutineContext.get(ScopeJob.Key) as ScopeJob?
        ?: error("Scope cannot be cancelled because it does not have a job: $this")
    job.cancel(e)
}

/**
 * Starts [block] without dispatching in a new scope task bound to [continuation].
 */
fun runUndispatched(block: Function2<*, *, *>, continuation: TaskContinuation): Any? {
    val scopeTask = ScopeTask<Any?>(continuation, continuation.context)
    // scopeTask is passed twice to startOrReturn, and its result is returned as is.
    return UndispatchedStart.startOrReturn(scopeTask, scopeTask, block)
}

/**
 * Throws if the job of this scope's context is no longer active.
 */
fun ScopeOwner.ensureActiveScope() {
    // The check uses the whole coroutineContext, not just ScopeJob.Key.
    Jobs.ensureActive(coroutineContext)
}

/**
 * Returns `true` when the scope's job is active or when the scope has no job.
 */
val ScopeOwner.isActiveScope: Boolean
    get() {
        // A scope without a job counts as active, whereas cancelScope throws for such a scope.
        val job = coroutineContext.get(ScopeJob.Key) as ScopeJob?
        if (job != null) {
            return job.isActive()
        }
        return true
    }
