/*
 * Coroutine body that, once started, collects the flow into the listener through
 * StateFlowCollectBlock while the owner's lifecycle is at least STARTED, and repeats the
 * collection on each restart via repeatOnLifecycle. It runs as a two-state machine: label 0
 * launches the collection and may suspend, and label 1 resumes after the collection ends.
 */
package obfuscated

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class StateFlowCollector2(
    private val owner: LifecycleOwner,
    private val flow: Emitter<Any>,
    private val listener: BindingFlowSupport.PostFlingContinuation,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * This is 0 before the first run and 1 once the collection has been launched; any other value
     * makes a resume throw.
     */
    private var label: Int = 0

    /**
     * Each call builds a fresh instance holding the same captured values, so every invoke runs its
     * own state machine from label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StateFlowCollector2(owner, flow, listener, completion)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as StateFlowCollector2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val lifecycle = owner.lifecycle
                val collect: suspend () -> Unit = {
                    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, StateFlowCollectBlock(flow, listener, null))
                }
                // The label is set before starting, so a later resume of this object lands in
                // branch 1.
                label = 1
                // resumes this object once collection ends
                if (collect.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
