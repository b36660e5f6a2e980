/*
 * Each invoke builds a fresh instance that holds the argument in Z$0, then runs its body at once,
 * which returns that Boolean without ever suspending.
 */
package obfuscated

/**
 * Suspend lambda that returns its Boolean argument unchanged.
 */
internal class BooleanPassThroughCoroutine(arity: Int, completion: Continuation<*>?) :
    SuspendLambdaBase(arity, completion),
    TwoArgFunction<Boolean, Continuation<in Boolean>, Any?> {

    @JvmField
    var `Z$0`: Boolean = false

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val coroutine = BooleanPassThroughCoroutine(2, completion)
        coroutine.`Z$0` = value as Boolean
        return coroutine
    }

    override fun invoke(value: Boolean, completion: Continuation<in Boolean>): Any? {
        return (create(value, completion) as BooleanPassThroughCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A nonzero label means the body is being resumed rather than started, and this
        // single-step body does not allow that.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failed result is thrown here, before the stored value is returned.
        ResultChecks.throwOnFailure(result)
        return `Z$0`
    }
}
