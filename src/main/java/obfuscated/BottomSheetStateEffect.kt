/*
 * Two-argument suspend lambda bound to one sheet scaffold state. invoke makes a fresh copy through
 * create and runs invokeSuspend on it with unit. The label field records progress: 0 means not yet
 * started and 1 means resumed. A resumption first rethrows any failure carried in the result and
 * then finishes with unit.
 */
package obfuscated

@CoroutineDebugInfo(
    c = "androidx.compose.material.BottomSheetScaffoldKt\$BottomSheet\$2\$1\$1\$1",
    f = "BottomSheetScaffold.kt",
    l = [423],
    m = "invokeSuspend"
)
internal class BottomSheetStateEffect(
    @JvmField val state: SheetScaffoldState,
    completion: CoroutineContinuation<*>?
) : SuspendLambdaBase(2, completion), TwoArgFunction<ScopeHandle, CoroutineContinuation<in UnitValue>, Any?> {

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<*> {
        return BottomSheetStateEffect(state, completion)
    }

    override fun invoke(scope: ScopeHandle, continuation: CoroutineContinuation<in UnitValue>): Any? {
        // Each call works on its own copy, so every invocation starts from label 0.
        return (create(scope, continuation) as BottomSheetStateEffect).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.rethrowFailure(result)
            return UnitValue.INSTANCE
        }
        ResultChecks.rethrowFailure(result)
        // Set before the step, so a later resume takes the label 1 branch.
        this.label = 1
        // the sheet state offers no call for this step, so starting it always fails
        throw NullPointerException()
    }
}
