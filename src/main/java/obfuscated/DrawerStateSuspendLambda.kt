// The stdlib's coroutine base classes are internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * A two-argument suspend block that closes drawerState. Each invoke builds a fresh copy through
 * create and runs that copy from its first step.
 */
internal final class DrawerStateSuspendLambda(
    private val drawerState: DrawerState,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 before the close call, and 1 after close has suspended and the coroutine has
     * resumed.
     */
    private var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DrawerStateSuspendLambda(drawerState, completion as Continuation<Any?>)
    }

    public override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as DrawerStateSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    protected override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                // If close suspends, the marker is returned and the coroutine later re-enters at
                // label 1, where a failed result is rethrown. Otherwise it finishes with Unit
                // straight away.
                if (drawerState.close(this) === suspended) {
                    return suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
        }

        return Unit
    }
}
