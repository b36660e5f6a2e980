/*
 * Suspending block that asks the view model's cacheManager to load using key Int.MAX_VALUE, then
 * finishes with Unit. invoke builds a fresh instance bound to the given completion and starts it.
 * Label 0 issues the load, and label 1 means the block resumed after the load suspended.
 */
package obfuscated

internal class RefreshContractSummariesContinuation(
    private val owner: ContractSelectionHeaderViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<in Unit>, Any?> {
    var label: Int = 0

    override fun invoke(p1: Continuation<in Unit>): Any? {
        return RefreshContractSummariesContinuation(owner, p1 as Continuation<Any?>).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            throwOnFailure(result)
        } else {
            throwOnFailure(result)
            val cacheManager = owner.cacheManager
            this.label = 1
            if (cacheManager.loadByIntKey(Int.MAX_VALUE, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
