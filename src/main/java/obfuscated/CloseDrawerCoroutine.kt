/*
 * Suspend lambda that passes drawerState.a, DrawerValue.Closed and itself as continuation to j.e,
 * and returns COROUTINE_SUSPENDED if that call suspends.
 */
package obfuscated

import androidx.compose.material.j

@DebugMetadata(c = "androidx.compose.material.DrawerKt\$ModalDrawer\$1\$2\$2\$1\$1", f = "Drawer.kt", l = [502], m = "invokeSuspend")
internal class CloseDrawerCoroutine(
    val drawerState: DrawerState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CloseDrawerCoroutine(drawerState, completion as Continuation<Any?>)

    /**
     * Each invoke runs a new instance built by create, so every call starts at label 0.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as CloseDrawerCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(dataMap: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 are valid; any other value means the coroutine was resumed
                // out of order.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(dataMap)
        } else {
            ResultKt.throwOnFailure(dataMap)
            val state = drawerState
            // The label is set before the call so that a resume after suspension enters the
            // label-1 branch, rethrows any failure and returns Unit.
            label = 1
            val target = DrawerValue.Closed
            val result = j.e(state.a, target, this)
            if (result === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
