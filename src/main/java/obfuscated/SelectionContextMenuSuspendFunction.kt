/*
 * Coroutine body that awaits the owner's context menu and completes with Unit.
 */
package obfuscated

internal class SelectionContextMenuSuspendFunction(
    private val owner: SelectionManagerState,
    completion: Continuation<Unit>?
) : SuspendLambda(1, completion),
    Function1<Continuation<Unit>, Any?> {

    var label = 0

    override fun invoke(p1: Continuation<Unit>): Any? = SelectionContextMenuSuspendFunction(owner, p1).invokeSuspend(Unit)

    override fun invokeSuspend(p0: Any?): Any? {
        if (label != 0) {
            check(label == 1, { "call to 'resume' before 'invoke' with coroutine" })
            ResultUtils.throwOnFailure(p0)
        } else {
            ResultUtils.throwOnFailure(p0)
            // label is set to 1 before the call, so if the call suspends, the resumed run only
            // checks the result and returns Unit.
            label = 1
            if (owner.awaitContextMenu(this) == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return Unit
    }
}
