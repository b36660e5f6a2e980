/*
 * Suspend block that runs onPress once with pressScope as a two-state machine. Label 0 is the
 * first entry and label 1 the resume after onPress suspended, which only checks the result for
 * failure. Each invoke runs a fresh copy built by create.
 */
package obfuscated

import kotlin.jvm.functions.Function3

/**
 * Suspend block that calls [onPress] with the position of the [down] change.
 */
@DebugMetadata(c = "androidx.compose.foundation.gestures.TapGestureDetectorKt\$detectTapAndPress\$2\$1\$1", f = "TapGestureDetector.kt", l = [254], m = "invokeSuspend")
internal class PressReleaseAction(
    private val onPress:
        Function3<PressGestureScope, Offset, Continuation<in Unit>, Any?>,
    private val pressScope: PressGestureScopeImpl,
    private val down: PointerInputChange,
    completion: Continuation<Any?>?,
) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    internal var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
        } else { ResultKt.throwOnFailure(result)
            // label is set to 1 before calling onPress, so a resume after suspension lands in the
            // finished branch instead of pressing twice; COROUTINE_SUSPENDED is passed up
            // unchanged.
            this.label = 1
            if (onPress.invoke(pressScope, Offset(down.position), this) == suspended) return suspended
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override  fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PressReleaseAction(onPress, pressScope, down, completion as Continuation<Any?>)
    }

    @Suppress("UNCHECKED_CAST")
    override  fun invoke(p1: CoroutineScope, p2: Continuation<in Unit>): Any? {
        return (create(p1, p2) as PressReleaseAction).invokeSuspend(Unit)
    }
}
