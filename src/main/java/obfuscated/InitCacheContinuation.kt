/*
 * Suspend continuation for ContractSummariesRepository.initInMemoryCacheFromHttpCache, holding the
 * resumed result, a label and a saved value across suspensions of that call.
 */
package obfuscated

@ContinuationMetadata(
    c = "de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository",
    f = "ContractSummariesRepository.kt", l = [41], m = "initInMemoryCacheFromHttpCache"
)
internal class InitCacheContinuation(
    @JvmField val owner: ContractSummariesRepository,
    completion: SuspendContinuation
) : SuspendContinuation(completion) {
    @JvmField
    var savedValue: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit of label is set before this continuation is handed back to the repository
        // method.
        this.label = label or Int.MIN_VALUE
        return this.owner.initInMemoryCacheFromHttpCache(this)
    }
}
