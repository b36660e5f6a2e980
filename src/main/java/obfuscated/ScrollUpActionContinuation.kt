/*
 * Suspend lambda that moves the list scroll state to its last index and then completes. invoke
 * creates a new instance bound to the same state and starts it at once; if run suspends, the
 * resume re-enters with label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ScrollUpActionContinuation(
    internal val state: ListScrollState,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    internal var label: Int = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        return ScrollUpActionContinuation(
            state = state,
            completion = completion as Continuation<Any?>,
        )
    }

    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Unit>,
    ): Any? {
        return (create(scope, completion) as ScrollUpActionContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(
        result: Result<Any?>,
    ): Any? {
        val coroutineSuspended: Any = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // The target is the last index: for size 5 it is 4, and for size 0 it is -1.
                val upper = state.size() - 1
                // The label is set before the call, so a resume after suspension takes the second
                // branch.
                label = 1
                if (state.run(upper, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            // Rethrows any failure from run instead of completing normally.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
