/*
 * Coroutine body that cancels the given PressScope once started. create builds a fresh copy for
 * each launch, and invoke starts that copy with a success result. invokeSuspend throws if label is
 * nonzero and rethrows any failure passed in. Otherwise it cancels the scope and returns Unit
 * without suspending, so label stays 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

private class PressScopeCleanup(
    private val pressScope: PressScope,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun create(o: Any?, completion: Continuation<*>): Continuation<Unit> =
        PressScopeCleanup(pressScope, completion as Continuation<Any?>)

    override fun invoke(o: CoroutineScope, o1: Continuation<Unit>): Any? =
        (create(o, o1) as PressScopeCleanup).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(o: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        o.getOrThrow()
        pressScope.cancel()
        return Unit
    }

    private var label: Int = 0
}
