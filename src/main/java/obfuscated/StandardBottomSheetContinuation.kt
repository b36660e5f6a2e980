/*
 * Coroutine body that expands the bottom sheet once and ends with Unit, suspending for as long as
 * expand does.
 */
package obfuscated

@DebugMetadata(
    c = "androidx.compose.material3.BottomSheetScaffoldKt\$StandardBottomSheet\$2\$1\$1\$1\$1\$3\$1",
    f = "BottomSheetScaffold.kt",
    l = [327],
    m = "invokeSuspend",
)
internal class StandardBottomSheetContinuation(
    private val sheetState: BottomSheetState,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label: Int = 0

    /**
     * The scope argument is unused; each creation binds the same sheet state to a new completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = StandardBottomSheetContinuation(sheetState, completion = completion as Continuation<Unit>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as StandardBottomSheetContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: CoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // With label already 1, a resume after expand only checks the result, and a
                // failure is rethrown to the caller.
                this.label = 1
                if (sheetState.expand(this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
