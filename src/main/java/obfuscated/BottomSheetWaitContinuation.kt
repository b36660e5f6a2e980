/*
 * Coroutine body that waits on the controller's runTransition and then completes with the unit
 * result. invoke builds a fresh instance through create and starts it. Label 0 means not yet
 * started, label 1 means waiting on the transition, and any other label is rejected.
 */
package obfuscated

@CoroutineDebugInfo(c = "androidx.compose.material3.ModalBottomSheetKt\$ModalBottomSheetContent\$7\$2\$1\$1\$1\$3\$1", f = "ModalBottomSheet.kt", l = [330], m = "invokeSuspend")
internal class BottomSheetWaitContinuation(
    @JvmField val thisWith: BottomSheetController,
    completion: CoroutineContinuation<*>?
) : TaskContinuation(2, completion), TwoArgFunction<TaskScope, CoroutineContinuation<in UnitResult>, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation<*>?): CoroutineContinuation<*> {
        return BottomSheetWaitContinuation(thisWith, completion)
    }

    override fun invoke(p1: TaskScope, p2: CoroutineContinuation<in UnitResult>): Any? {
        return (create(p1, p2) as BottomSheetWaitContinuation).invokeSuspend(UnitResult.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val label = this.label
        // A resume with label 1 only passes the result to throwOnFailure, because the transition
        // call has already returned.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val controller = thisWith
            // The label is set before the call, so a suspended transition resumes this body in the
            // label 1 branch instead of starting it again.
            this.label = 1
            if (controller.runTransition(this) === suspended) {
                return suspended
            }
        }
        return UnitResult.INSTANCE
    }
}
