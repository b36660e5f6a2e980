/*
 * Suspending function that completes with true without suspending. invoke starts a fresh instance
 * and returns true whatever that run yields. invokeSuspend accepts only label 0, passes the result
 * to throwOnFailure, then returns true.
 */
package obfuscated

@CoroutineDebugInfo(c = "androidx.datastore.migrations.SharedPreferencesMigration\$1", f = "SharedPreferencesMigration.kt", l = [], m = "invokeSuspend")
internal class MigrationCheckContinuation(arity: Int, completion: CoroutineContinuation<*>?) :
    TaskContinuation(arity, completion), TwoArgFunction<Any?, CoroutineContinuation<in Boolean>, Any?> {

    @JvmField
    var label: Int = 0

    /**
     * create ignores the value and always passes arity 2, whatever arity this instance was given.
     */
    override fun create(value: Any?, completion: CoroutineContinuation<*>?): CoroutineContinuation<*> {
        return MigrationCheckContinuation(2, completion)
    }

    override fun invoke(p1: Any?, p2: CoroutineContinuation<in Boolean>): Any? {
        (create(p1, p2) as MigrationCheckContinuation).invokeSuspend(UnitResult.INSTANCE)
        return true
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultUtils.throwOnFailure(result)
        return true
    }
}
