/*
 * Lets a blocking function run inside a coroutine while its caller's job stays able to interrupt
 * it. create builds a new runner that stores the scope, and invoke starts that runner.
 * invokeSuspend registers an InterruptibleTask as a completion handler on the scope's job. It then
 * checks the task state, calls the block and calls finish on the task in a finally step once the
 * block has started.
 */
package obfuscated

import java.util.concurrent.CancellationException

/**
 * Suspend lambda that runs [block] on the current thread while the job of the
 * calling scope is allowed to interrupt it; an interruption surfaces as a
 * [CancellationException].
 */
@CoroutineDebugInfo(
    c = "kotlinx.coroutines.InterruptibleKt\$runInterruptible\$2",
    f = "Interruptible.kt",
    l = [],
    m = "invokeSuspend",
)
internal class InterruptibleBlockRunner(
    @JvmField internal val block: Function0<Any?>,
    completion: ContinuationHandle<*>?,
) : SuspendLambdaBase(2, completion), TwoArgFunction<CoroutineScopeHandle, ContinuationHandle<Any?>, Any?> {
    /**
     * Scope passed to create; invokeSuspend reads its coroutine context to find the job.
     */
    private var `L$0`: Any? = null

    @JvmField
    internal var label = 0

    override fun create(value: Any?, completion: ContinuationHandle<*>): ContinuationHandle<*> {
        val runner = InterruptibleBlockRunner(block, completion)
        runner.`L$0` = value
        return runner
    }

    override fun invoke(p1: CoroutineScopeHandle, p2: ContinuationHandle<Any?>): Any? {
        return (create(p1, p2) as InterruptibleBlockRunner).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        throwIfFailure(result)
        val context = (`L$0` as CoroutineScopeHandle).coroutineContext
        val function = block
        try {
            val job = jobOf(context)
            val task = InterruptibleTask(job)
            // JobNode jobs take the task directly, and other jobs get it wrapped in a callback
            // reference.
            task.disposable = if (job is JobNode) {
                job.invokeOnCompletionInternal(true, true, task)
            } else {
                job.invokeOnCompletion(
                    true,
                    true,
                    ThrowableCallbackRef(1, task, InterruptHandler::class.java, "invoke", "invoke(Ljava/lang/Throwable;)V", 0),
                )
            }

            // State 0 is confirmed by compare-and-set and then runs the block, and 2 or 3 also
            // reach it. Any other state goes to illegalState.
            while (true) {
                val updater = InterruptibleTask.stateUpdater
                val state = updater.get(task)
                if (state != 0) {
                    if (state != 2 && state != 3) {
                        InterruptibleTask.illegalState(state)
                        throw NullPointerException()
                    }
                } else if (!updater.compareAndSet(task, state, 0)) {
                    continue
                }
                try {
                    return function.invoke()
                } finally {
                    task.finish()
                }
            }
        } catch (e: InterruptedException) {
            // An interrupt during the block or registration becomes a cancellation, keeping the
            // interrupt as its cause.
            throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
        }
    }
}
