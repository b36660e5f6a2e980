/*
 * Suspend lambda of arity two that, on its first run, hands the captured sheet state and
 * SheetPosition.Collapsed to androidx.compose.material.j.e, with itself as the continuation.
 * invoke builds a fresh copy through create and starts it with UnitResult, and label records
 * whether that call has already been issued.
 */
package obfuscated

internal class BottomSheetExpandCoroutine(
    internal val state: SheetStateHolder,
    completion: CoroutineContinuation<*>?
) : SuspendLambdaBase(2, completion),
    TwoArgFunction<LaunchScope, CoroutineContinuation<in UnitResult>, Any?> {

    internal var label = 0

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<*> {
        return BottomSheetExpandCoroutine(state, completion)
    }

    override fun invoke(scope: LaunchScope, completion: CoroutineContinuation<in UnitResult>): Any? {
        return (create(scope, completion) as BottomSheetExpandCoroutine).invokeSuspend(UnitResult)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        // Label 1 means the call was issued and this is its resume. Any other non-zero label is an
        // invalid state.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
            return UnitResult
        }
        ResultChecks.throwOnFailure(result)
        val sheetState = state
        this.label = 1
        // The call result is returned, so a suspended call finishes through a resume.
        return androidx.compose.material.j.e(sheetState, SheetPosition.Collapsed, this)
    }
}
