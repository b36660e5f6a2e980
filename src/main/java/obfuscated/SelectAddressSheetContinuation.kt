/*
 * Coroutine body that shows the sheet once through sheetState.show and then finishes with Unit.
 * label records progress: 0 before show and 1 after a resume.
 */
package obfuscated

@DebugMetadata(
    c = "de.talvovio.meincongstar.features.contactdata.addresscheck.SelectAddressViewKt\$OriginalAddress\$1\$1\$1",
    f = "SelectAddressView.kt",
    l = [189],
    m = "invokeSuspend",
)
internal class SelectAddressSheetContinuation(
    private val sheetState: SheetScope,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label: Int = 0

    /**
     * create ignores the scope value and makes a new instance with the same sheet for the given
     * completion; invoke then runs that instance from step 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = SelectAddressSheetContinuation(
        sheetState = sheetState,
        completion = completion as Continuation<Unit>,
    )

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as SelectAddressSheetContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: CoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // Setting label first makes a resume land in step 1, which only rethrows a failed
                // result from show.
                this.label = 1
                if (sheetState.show(this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
