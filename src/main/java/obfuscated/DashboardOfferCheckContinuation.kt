/*
 * Runs a coroutine that combines the repository's update flow with the view model's offer flow and
 * collects the result with a checker bound to the same view model. On the first run, label is 0:
 * the coroutine checks the incoming result, sets label to 1 and starts collecting. A resume with
 * label 1 only rethrows, and any other label raises an error.
 */
package obfuscated

import kotlin.Result
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class DashboardOfferCheckContinuation(
    private val viewModel: DashboardViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DashboardOfferCheckContinuation(viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as DashboardOfferCheckContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val state = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The collected flow never completes, so resuming here only rethrows
            throw CoroutineResults.resumeFailure(result)
        }
        // Stops before any flow is built if the coroutine was started with a failure.
        ResultChecks.throwOnFailure(result)
        val sourceFlow = FlowState.of(viewModel.repository.updates)
        val offerFlow = viewModel.offerFlow
        val combined = DerivedStateFactory.combine(Flow2(29), sourceFlow, offerFlow)
        val collector = WinBackOfferChecker(viewModel)
        // Label is set before collect so that any resume takes the label-1 branch.
        label = 1
        combined.collect(collector, this)
        // Returns the suspended marker no matter what collect returned.
        return state
    }
}
