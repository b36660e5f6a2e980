/*
 * Suspend lambda that runs one DashboardRefreshTask, built from owner and invalidateCache, through
 * CoroutineScopeRunner.run and completes with Unit.
 */
package obfuscated

import kotlin.coroutines.Continuation

@DebugMetadata(
    c = "de.talvovio.meincongstar.features.dashboard.DashboardViewModel\$refresh\$1",
    f = "DashboardViewModel.kt",
    l = [214],
    m = "invokeSuspend"
)
internal class DashboardRefreshLambda(
    private val owner: DashboardViewModel,
    private val invalidateCache: Boolean,
    completion: Continuation<Unit>?
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {
    var label = 0

    /**
     * Each invoke builds a fresh instance, so label starts at 0.
     */
    override fun invoke(obj: Continuation<Unit>): Any? { return DashboardRefreshLambda(owner, invalidateCache, obj).invokeSuspend(Unit) }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 0 rethrows a failed obj and sets label 1 before running, so a resumed call lands
        // in branch 1. It returns the suspended marker if run suspends. Branch 1 only rethrows a
        // failure.
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(obj)
                val refreshTask = DashboardRefreshTask(owner, invalidateCache, null)
                label = 1
                if (CoroutineScopeRunner.run(refreshTask, this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            1 -> ResultKt.throwOnFailure(obj)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
