/*
 * Suspend predicate over a Float that never suspends and returns whether the value is above zero.
 * create reads the input as a Number and stores it as a Float in a fresh instance, and invoke runs
 * that copy with Unit.
 */
package obfuscated

@DebugInfo(
    className = "androidx.compose.animation.core.InfiniteTransition\$run\$1\$1\$3",
    sourceFile = "InfiniteTransition.kt",
    lineNumbers = [],
    methodName = "invokeSuspend"
)
internal class InfiniteTransitionPredicate(arity: Int, continuation: Resumable<*>?) :
    CoroutineLambda(arity, continuation), DualFunction<Float, Resumable<in Boolean>, Any?> {
    private var value: Float = 0f

    override fun create(input: Any?, completion: Resumable<*>?): Resumable<*> {
        val predicate = InfiniteTransitionPredicate(2, completion)
        predicate.value = (input as Number).toFloat()
        return predicate
    }

    override fun invoke(p1: Float, p2: Resumable<in Boolean>): Any? {
        return (create(p1, p2) as InfiniteTransitionPredicate).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        // The comparison is strict: 0.5f gives true, while 0f, -1f and NaN give false.
        return value > 0.0f
    }
}
