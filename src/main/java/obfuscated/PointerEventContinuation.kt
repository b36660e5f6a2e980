/*
 * Coroutine body started for a SuspendingPointerInputModifierNodeImpl. invoke makes a fresh
 * instance through create and runs invokeSuspend. On label 0 it calls the node's r if that is
 * non-null, or its s otherwise, passing the node and this continuation. If that call suspends, the
 * label records which branch ran, and a later resume only rethrows a failure and returns Unit.
 */
package obfuscated

@DebugMetadata(c = "androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl\$onPointerEvent\$1", f = "SuspendingPointerInputFilter.kt", l = [718, 720], m = "invokeSuspend")
@ClassMarkerAnnotation
internal class PointerEventContinuation(
    val `this$0`: SuspendingPointerInputModifierNodeImpl,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return PointerEventContinuation(this.`this$0`, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1 as Any?, p2 as Continuation<*>) as PointerEventContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val i = this.label
        if (i == 0) {
            ResultKt.throwOnFailure(result)
            val node = this.`this$0`
            val r = node.r
            if (r != null) {
                this.label = 1
                // The label is set before the call so that a resume after suspension reaches the
                // else branch.
                if ((r as Function2<Any?, Any?, Any?>).invoke(node, this) === coroutineSingletons) {
                    return coroutineSingletons
                }
            } else {
                val s = node.s
                this.label = 2
                if (s.invoke(node, this) === coroutineSingletons) {
                    return coroutineSingletons
                }
            }
        } else {
            // Any label other than 1 or 2 means resume came before the body ever started.
            if (i != 1 && i != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
        }
        return Unit
    }
}
