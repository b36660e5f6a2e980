/*
 * Suspend body for one run of owner's actionRunner: it builds IndexedAction(24, owner) and hands
 * it to run. It returns COROUTINE_SUSPENDED when run suspends and Unit once it finishes. Taking
 * only a continuation, invoke builds a new instance directly.
 */
package obfuscated

import kotlin.jvm.functions.Function1

@DebugMetadata(c = "de.talvovio.meincongstar.features.profile.ProfileViewModel\$onClickShowLegiPin\$1", f = "ProfileViewModel.kt", l = [296], m = "invokeSuspend")
internal class ShowLegiPinSuspendLambda(
    private val owner: ProfileViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<in Unit>, Any?> {

    internal var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val runner = owner.actionRunner
            val action = IndexedAction(24, owner)
            // label becomes 1 before run, so the resume after suspension only checks for failure
            // and does not start the action again.
            this.label = 1
            if (runner.run(action, this) == suspended) return suspended
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    operator override fun invoke(p1: Continuation<in Unit>): Any? {
        return ShowLegiPinSuspendLambda(owner, p1 as Continuation<Any?>).invokeSuspend(Unit)
    }
}
