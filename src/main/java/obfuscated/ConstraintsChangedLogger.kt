/*
 * Logs at info level that the constraints of the held workSpec changed, as a suspend lambda over a
 * CoroutineScope that finishes in one step and returns Unit. create builds a fresh instance for
 * the given continuation, and invoke runs that copy's body at once, so each invocation has its own
 * label.
 */
package obfuscated

@DebugMetadata(c = "androidx.work.impl.workers.ConstraintTrackingWorkerKt\$awaitConstraintsNotMet\$2", f = "ConstraintTrackingWorker.kt", l = [], m = "invokeSuspend")
internal class ConstraintsChangedLogger(
    val workSpec: WorkSpec,
    continuation: Continuation2<*>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation2<Unit>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        return ConstraintsChangedLogger(workSpec, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation2<Unit>): Any? {
        return (create(p1, p2) as ConstraintsChangedLogger).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // The label stays 0 because the body never suspends, so any other value is rejected here.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultUtils.throwOnFailure(result)
        Logger2.getInstance().info(ConstraintTrackingWorkerKt.TAG, "Constraints changed for $workSpec")
        return Unit
    }
}
