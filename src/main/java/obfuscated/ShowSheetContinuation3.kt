/*
 * A suspend lambda that calls show on the captured sheet state once and completes with Unit.
 */
package obfuscated

@CoroutineDebugInfo(c = "de.talvovio.meincongstar.core.ui.bottomnavigation.BottomNavigationViewKt\$BottomNavigationView\$7\$1\$1", f = "BottomNavigationView.kt", l = [149], m = "invokeSuspend")
internal class ShowSheetContinuation3(internal val `$sheetState`: SheetScope, `$completion`: Continuation<*>?) : SuspendLambda(2, `$completion`), (CoroutineScope, Continuation<in Unit>) -> Any? {
    /**
     * Creates a fresh instance over the same sheet state for each start; invoke runs that instance
     * from label 0 with Unit.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return ShowSheetContinuation3(`$sheetState`, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<in Unit>): Any? {
        return (create(p1, p2) as ShowSheetContinuation3).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        // Label 1 is a resume after show suspended, so the only work left is to return Unit.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            val sheetState = `$sheetState`
            this.label = 1
            if (sheetState.show(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    var label: Int = 0
}
