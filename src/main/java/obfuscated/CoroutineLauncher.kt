/*
 * Creates and starts coroutines from plain code. launch and async wrap a block in a new coroutine
 * on the scope's context, runBlocking drives one on the calling thread until it completes, and
 * withContext runs a block under a merged context for a suspending caller. Each path builds the
 * context, then a coroutine object, then starts the block with that coroutine as receiver and
 * completion.
 */
package obfuscated

import java.util.concurrent.locks.LockSupport

object CoroutineLauncher {
    /**
     * Starts [block] in a new [DeferredCoroutine] on the context of [scope] and returns it.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        block: Function2<
            CoroutineScope,
            Continuation<Unit>,
            Any?
            >
    ): Deferred<Any?> {
        val context = CoroutineContexts.newCoroutineContext(scope, EmptyCoroutineContext.INSTANCE)
        val start = CoroutineStart.DEFAULT

        // Returned right after start, so the caller may receive it while block is still running.
        val launcherImpl = DeferredCoroutine<Any?>(context, true)
        launcherImpl.start(
            start,
            launcherImpl,
            block
        )
        return launcherImpl
    }

    /**
     * Starts [block] on the context of [scope] combined with [context] and returns the coroutine as a [Job].
     * With [CoroutineStart.LAZY] the coroutine is created without being started.
     */
    @JvmStatic
    fun async(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext.INSTANCE,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: Function2<
            CoroutineScope,
            Continuation<Any?>,
            Any?
            >
    ): Job {
        val newContext = CoroutineContexts.newCoroutineContext(scope, context)

        // Only LAZY uses LazyStandaloneCoroutine, which receives block at construction for a later
        // start; every other mode uses StandaloneCoroutine.
        val deferredImpl: AbstractCoroutine<Unit> =
            if (start == CoroutineStart.LAZY) {
                LazyStandaloneCoroutine(newContext, block)
            } else {
                StandaloneCoroutine(newContext, true)
            }

        deferredImpl.start(start, deferredImpl, block)
        return deferredImpl
    }

    /**
     * Runs [block] in a new coroutine and blocks the current thread until it completes.
     * Returns the result or throws the failure of the coroutine.
     */
    @JvmStatic
    fun runBlocking(context: CoroutineContext, block: Function2<
        CoroutineScope,
        Continuation<Any?>,
        Any?
        >
    ): Any? {
        val currentThread = Thread.currentThread()
        val currentDispatcher = context[ResumeDispatcher.Key]
        val threadEventLoop: EventLoop?
        val newContext: CoroutineContext
        // With no dispatcher, the thread-local event loop is added to the context so dispatched
        // work lands on the loop this thread runs below. With one, the context is kept and the
        // existing loop, possibly null, is only tracked.
        if (currentDispatcher == null) {
            val createdEventLoop = ThreadLocalEventLoop.eventLoop()
            threadEventLoop = createdEventLoop
            newContext = CoroutineContexts.newCoroutineContext(GlobalScope.INSTANCE, context + createdEventLoop)
        } else {
            threadEventLoop = ThreadLocalEventLoop.ref.get()
            newContext = CoroutineContexts.newCoroutineContext(GlobalScope.INSTANCE, context)
        }
        val coroutine = BlockingCoroutine<Any?>(newContext, currentThread, threadEventLoop)
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
        val eventLoop = coroutine.eventLoop
        // Raised here and lowered in finally, so the use count stays balanced even when the
        // interrupt path throws.
        eventLoop?.incrementUseCount(false)
        var parkNanos: Long
        try {
            while (true) {
                // An interrupt cancels the coroutine with the same exception and rethrows it
                // instead of parking again.
                if (Thread.interrupted()) {
                    val interruptedException = InterruptedException()
                    coroutine.cancelCoroutine(interruptedException)
                    throw interruptedException
                }
                // Wait time comes from the loop, or is Long.MAX_VALUE without one; completion is
                // checked before parking, so a block finished by the last event never causes a
                // park.
                parkNanos = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                if (coroutine.isCompleted) break
                LockSupport.parkNanos(coroutine, parkNanos)
            }
        } finally {
            eventLoop?.decrementUseCount(false)
        }

        // CompletedExceptionally rethrows its cause; any other unboxed state is the result.
        val state = JobStates.unboxState(coroutine.state)
        val exceptional = state as? CompletedExceptionally
        if (exceptional != null) {
            throw exceptional.cause
        }
        return state
    }

    /**
     * An empty context has no dispatcher, so this always takes the thread-local event-loop branch.
     */
    @JvmStatic
    fun runBlocking(
        block: Function2<
            CoroutineScope,
            Continuation<Any?>,
            Any?
            >
    ) = runBlocking(EmptyCoroutineContext.INSTANCE, block)

    /**
     * Runs [block] with [context] merged into the context of [continuation].
     * Returns the result, or [CoroutineSingletons.COROUTINE_SUSPENDED] when the call suspends.
     */
    @JvmStatic
    fun withContext(
        context: CoroutineContext,
        block: Function2<
            CoroutineScope,
            Continuation<Any?>,
            Any?
            >,
        continuation: Continuation<Any?>
    ): Any? {
        val oldContext = continuation.context
        // If folding context with CopyableElementCheck yields true, foldCopies merges the two;
        // otherwise plus does, with same-key elements of context winning.
        val newContext2 = if (context.fold(false, CopyableElementCheck.INSTANCE)) {
            CoroutineContexts.foldCopies(oldContext, context, false)
        } else {
            oldContext + context
        }
        Jobs.ensureActive(newContext2)

        // Unchanged context: block starts right here in a ScopeCoroutine, returning its result or
        // COROUTINE_SUSPENDED.
        if (newContext2 === oldContext) {
            val coroutine = ScopeCoroutine<Any?>(continuation, newContext2)
            return Undispatched.startUndispatchedOrReturn(coroutine, coroutine, block)
        }

        // New dispatcher: block is dispatched, then decision is settled by CAS. A value of 0 is
        // undecided and becomes 1 to report suspension. A value of 2 means finished, so the
        // unboxed state is returned or its cause thrown, and 1 found here throws.
        if (newContext2[ResumeDispatcher.Key] != oldContext[ResumeDispatcher.Key]) {
            val coroutine = DispatchedCoroutine<Any?>(continuation, newContext2)
            Cancellable.startCoroutineCancellable(block, coroutine, coroutine)
            while (true) {
                val decision = DispatchedCoroutine.decisionUpdater.get(coroutine)
                if (decision != 0) {
                    if (decision != 2) {
                        throw IllegalStateException("Already suspended")
                    }
                    val state = JobStates.unboxState(coroutine.state)
                    if (state is CompletedExceptionally) {
                        throw state.cause
                    }
                    return state
                }
                if (DispatchedCoroutine.decisionUpdater.compareAndSet(coroutine, 0, 1)) break
            }
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }

        // Same dispatcher, other elements changed: block runs undispatched on this thread under
        // the new thread context, which finally restores even if block throws.
        val coroutine = UndispatchedCoroutine<Any?>(continuation, newContext2)
        val coroutineContext = coroutine.context
        val result: Any?
        val oldValue = ThreadContext.updateThreadContext(coroutineContext, null)
        try {
            result = Undispatched.startUndispatchedOrReturn(coroutine, coroutine, block)
        } finally {
            ThreadContext.restoreThreadContext(coroutineContext, oldValue)
        }
        return result
    }
}
