/*
 * Suspend lambda run in a drag gesture scope: it builds a TransformGestureLoop from the five
 * gesture settings and awaits it through awaitPointerEventScope, with label recording whether it
 * is starting or resuming.
 */
package obfuscated

@DebugMetadata(c = "com.smarttoolfactory.gesture.TransformGestureKt\$detectTransformGestures\$4", f = "TransformGesture.kt", l = [50], m = "invokeSuspend")
private class TransformGestureCoroutine(
    val onGestureStart: (PointerChange) -> Unit,
    val panZoomLock: Boolean,
    val onGesture: (Offset, Offset, Float, Float, PointerChange, List<PointerChange>) -> Unit,
    val consume: Boolean,
    val onGestureEnd: (PointerChange) -> Unit,
    continuation: Continuation<Unit>,
) : SuspendLambda(2, continuation),
    Function2<DragGestureScope, Continuation<Unit>, Any?> {
    private var dragScope: Any? = null

    var label: Int = 0

    /**
     * Copies the settings into a fresh instance bound to the new continuation and stores the scope
     * argument in dragScope for invokeSuspend.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val transformGestureKt2 =
            TransformGestureCoroutine(
                this.onGestureStart,
                this.panZoomLock,
                this.onGesture,
                this.consume,
                this.onGestureEnd,
                completion as Continuation<Unit>,
            )
        transformGestureKt2.dragScope = value
        return transformGestureKt2
    }

    /**
     * Builds a fresh instance for each call, so separate runs do not share label or dragScope.
     */
    override fun invoke(o: DragGestureScope, o2: Continuation<Unit>): Any? =
        (create(o, o2) as TransformGestureCoroutine)
            .invokeSuspend(Unit)

    override fun invokeSuspend(obj: Any?): Any? {
        val hw = CoroutineSingletons.COROUTINE_SUSPENDED
        val i = this.label
        // Label 0 is the first run and 1 a resume after awaitPointerEventScope suspended; any
        // other label throws, and both paths first rethrow a failed result.
        if (i != 0) {
            if (i != 1) {
                throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine",
                )
            }
            ResultUtils.throwOnFailure(obj)
        } else {
            ResultUtils.throwOnFailure(obj)
            val t = this.dragScope as DragGestureScope
            val bo =
                TransformGestureLoop(
                    this.onGestureStart,
                    this.panZoomLock,
                    this.onGesture,
                    this.consume,
                    this.onGestureEnd,
                    null,
                )
            // Label is set before the call so a later resume takes the label 1 branch; returning
            // COROUTINE_SUSPENDED passes the suspension up to the caller.
            this.label = 1
            if (t.awaitPointerEventScope(bo, this) == hw) {
                return hw
            }
        }
        return Unit
    }
}
