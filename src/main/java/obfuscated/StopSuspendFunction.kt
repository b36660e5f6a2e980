/*
 * Suspend lambda body that ends the running animation on the held Animatable. invoke builds a
 * fresh instance with the given continuation and runs it at once. The body never suspends, so it
 * completes in one step and returns Unit.
 */
package obfuscated

@CoroutineDebugInfo(
    c = "androidx.compose.animation.core.Animatable\$stop\$2",
    f = "Animatable.kt",
    l = [],
    m = "invokeSuspend"
)
internal class StopSuspendFunction(
    private val animatable: Animatable<Any, ScalarSeries>,
    completion: CoroutineContinuation<*>?
) : SuspendLambdaBase(1, completion), Function1<CoroutineContinuation<Unit>, Any?> {
    private var label = 0

    override fun invoke(completion: CoroutineContinuation<Unit>): Any? {
        return StopSuspendFunction(this.animatable, completion).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultChecks.throwOnFailure(result)
        this.animatable.endAnimation()
        return Unit
    }
}
