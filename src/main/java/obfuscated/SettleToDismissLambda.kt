/*
 * Three-argument suspend lambda taking a scope and a velocity: invoke builds a new instance
 * holding the velocity and runs it at once, and that run passes the velocity to settleToDismiss.
 * The body has no suspension point, so label stays 0 and any other value is an illegal resume.
 */
package obfuscated

@DebugMetadata(
    c = "androidx.compose.material3.ModalBottomSheetKt\$ModalBottomSheetContent\$4\$1",
    f = "ModalBottomSheet.kt",
    l = [],
    m = "invokeSuspend"
)
internal class SettleToDismissLambda(
    private val settleToDismiss: Function1<Float, Unit>,
    completion: Continuation<*>?
) : SuspendLambda(3, completion), Function3<CoroutineScope, Float, Continuation<Unit>, Any?> {
    private var velocity = 0f
    private var label = 0

    override fun invoke(p1: CoroutineScope, p2: Float, p3: Continuation<Unit>): Any? {
        val lambda = SettleToDismissLambda(settleToDismiss, p3)
        lambda.velocity = p2
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (this.label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultUtils.throwOnFailure(result)
        settleToDismiss.invoke(velocity)
        return Unit
    }
}
