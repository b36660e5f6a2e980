/*
 * Suspend lambda that, when run against a value sink, waits timeMillis milliseconds and completes
 * with Unit. create carries over only timeMillis, and invoke starts that new instance, so each
 * call waits on its own.
 */
package obfuscated

@DebugMetadata(
    c = "kotlinx.coroutines.flow.FlowKt__MigrationKt\$delayFlow\$1",
    f = "Migration.kt",
    l = [411],
    m = "invokeSuspend"
)
private class DelayedEmitter(
    private val timeMillis: Long,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<ValueSink<Any?>, Continuation<Unit>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DelayedEmitter(timeMillis, completion)
    }

    override fun invoke(p1: ValueSink<Any?>, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as DelayedEmitter).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // label is set to 1 before the delay, so a resume after suspension enters case 1
                // and does not start the delay again.
                label = 1
                // If the delay returns without suspending, control falls through to return Unit at
                // once.
                if (DelayUtils.delay(timeMillis, this) === suspended) {
                    return suspended
                }
            }

            1 -> ResultUtils.throwOnFailure(result)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
