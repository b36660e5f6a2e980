/*
 * Runs a coroutine that wraps the checked-change flow and hands each value to a collector tied to
 * the toggle model. On the first run it sets label to 1 and collects, returning the suspended
 * marker if collection suspends and Unit otherwise. A resume with label 1 checks the result and
 * finishes with Unit.
 */
package obfuscated

import kotlin.Result
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ToggleCheckedContinuation(
    private val checkedChanges: SharedValueFlow<Boolean>,
    private val viewModel: ToggleModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ToggleCheckedContinuation(checkedChanges, viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as ToggleCheckedContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val state = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val changes = checkedChanges
            val flow = FlowCollector2(changes)
            val collector = ToggleCheckedCollector(viewModel)
            // Label is set before collect so that a later resume takes the label-1 branch.
            label = 1
            if (flow.collect(collector, this) == state) {
                return state
            }
        }
        // Reached both when collection finishes without suspending and after a successful resume.
        return Unit
    }
}
