/*
 * Suspend lambda over a TransformScope. create copies zoomFactor into a new instance and stores
 * the given value as its receiver. invokeSuspend then casts that receiver back and calls dismiss
 * on it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ZoomByContinuation(
    internal val zoomFactor: Float,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<TransformScope, Continuation<Unit>, Any?> {

    private var receiver: Any? = null

    internal var label: Int = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        return ZoomByContinuation(
            zoomFactor = zoomFactor,
            completion = completion as Continuation<Any?>,
        ).also {
            it.receiver = value
        }
    }

    override fun invoke(
        scope: TransformScope,
        completion: Continuation<Unit>,
    ): Any? {
        (create(scope, completion) as ZoomByContinuation).invokeSuspend(Result.success(Unit))
        throw NullPointerException()
    }

    override fun invokeSuspend(
        result: Result<Any?>,
    ): Any? {
        // Only label 0 is accepted; there is no later state to resume into.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        // The cast throws if create was given anything other than a TransformScope.
        val transformScope = receiver as TransformScope
        transformScope.dismiss()
        throw NullPointerException()
    }
}
