/*
 * Suspend lambda over a CoroutineScopeProvider; create copies velocity and state into a new
 * instance, and invoke runs that copy's first step with Unit. invokeSuspend dispatches on label:
 * each step first rethrows a failed result, label 1 completes with Unit, and any label other than
 * 0 or 1 throws IllegalStateException.
 */
package obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SwipeFlingContinuation(
    private val velocity: Float,
    completion: Continuation<Any?>?,
    private val state: SwipeState<Any?>,
) : SuspendLambda(2, completion), Function2<CoroutineScopeProvider, Continuation<Unit?>, Any?> {
    private var label: Int = 0

    /**
     * The cast is unchecked because create receives a Continuation of unknown type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SwipeFlingContinuation(velocity, completion as Continuation<Any?>, state)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                label = 1
                throw NullPointerException()
            }

            1 -> {
                ResultUtils.throwOnFailure(result)
                return Unit
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }

    override fun invoke(scope: CoroutineScopeProvider, continuation: Continuation<Unit?>): Any? =
        (create(scope, continuation) as SwipeFlingContinuation).invokeSuspend(Unit)
}
