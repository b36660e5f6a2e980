/*
 * Suspend lambda fed a Boolean: create stores it in shown on a new instance bound to the same
 * state, and invoke runs that instance at once. A false value dismisses the overlay state, while
 * true leaves it as it is.
 */
package obfuscated

@DebugMetadata(
    c = "androidx.compose.material3.internal.BasicTooltip_androidKt\$handleGestures\$1\$1\$1\$2\$1",
    f = "BasicTooltip.android.kt",
    l = [],
    m = "invokeSuspend"
)
private class DismissWhenNotShown(
    @JvmField val state: DismissibleOverlay,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<Boolean, Continuation<Unit>, Any?> {
    private var shown = false
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = DismissWhenNotShown(state, completion)
        lambda.shown = value as Boolean
        return lambda
    }

    override fun invoke(p1: Boolean, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as DismissWhenNotShown)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // The body has no suspension point, so any label other than 0 means an illegal resume.
        if (this.label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultUtils.throwOnFailure(result)
        if (!shown) {
            state.dismiss()
        }
        return Unit
    }
}
