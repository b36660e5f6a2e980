/*
 * Coroutine body that calls updateContractData(0) on the repository. Any Exception from that call
 * is reported rather than propagated, whether it is thrown at once or delivered after a
 * suspension. label tracks the step: 0 before the call and 1 on resume.
 */
package obfuscated

@DebugMetadata(
    c = "de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository\$updateContractData\$1",
    f = "SelectedContractRepository.kt",
    l = [140],
    m = "invokeSuspend",
)
internal class UpdateContractDataContinuation(
    private val contractRepository: SelectedContractRepository,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label: Int = 0

    /**
     * The value argument is ignored; the new instance shares the repository and is bound to the
     * given completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = UpdateContractDataContinuation(contractRepository = contractRepository, completion = completion as Continuation<Unit>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as UpdateContractDataContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: CoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // This try covers the synchronous part of the call; a thrown Exception is reported
                // and the body returns Unit. Throwables that are not Exceptions still propagate.
                try {
                    this.label = 1
                    if (contractRepository.updateContractData(
                            0,
                            this,
                        ) === suspended
                    ) {
                        return suspended
                    }
                } catch (exception: Exception) {
                    AppLogger.report(exception, "Updating contract information failed.")
                }
            }
            // A failure delivered on resume arrives in result; throwOnFailure rethrows it, so the
            // same report path catches it.
            1 -> try {
                ResultUtils.throwOnFailure(result)
            } catch (exception: Exception) {
                AppLogger.report(exception, "Updating contract information failed.")
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
