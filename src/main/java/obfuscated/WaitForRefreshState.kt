/*
 * Suspend lambda that answers whether a RemoteDataSource refresh status is SUCCESS. invoke builds
 * a fresh instance through create, which stores the status, and runs its body at once. The body
 * never suspends, so the Boolean is returned directly.
 */
package obfuscated

@DebugMetadata(c = "com.urbanairship.remotedata.RemoteData\$waitForRefresh\$3", f = "RemoteData.kt", l = [], m = "invokeSuspend")
internal class WaitForRefreshState(i: Int, completion: Continuation<*>?) : SuspendLambda(i, completion), TwoArgFunction<RemoteDataSource.RefreshStatus, Continuation<in Boolean>, Any?> {
    private var capturedStatus: Any? = null
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        // Each call gets its own instance, created with arity 2, so the captured status is never
        // shared between calls.
        val continuation = WaitForRefreshState(2, completion)
        continuation.capturedStatus = value
        return continuation
    }

    override fun invoke(status: RemoteDataSource.RefreshStatus, continuation: Continuation<in Boolean>): Any? {
        // The Unit passed in only starts the body; the answer depends on the status stored by
        // create.
        return (create(status, continuation) as WaitForRefreshState).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val bool = label
        // The body has a single state, so any label other than 0 means a resume without an invoke
        // and throws.
        if (bool != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failed result is rethrown before the status is examined.
        ResultUtils.throwOnFailure(result)
        // The captured value is cast first, so a missing or non-status value throws instead of
        // yielding false.
        val equals: Boolean = capturedStatus as RemoteDataSource.RefreshStatus == RemoteDataSource.RefreshStatus.SUCCESS
        return equals
    }
}
