/*
 * Holds the suspended state of the repository's fetchDataConsumptionForContract call in two saved
 * slots, a label and the last result, and resumes that call by invoking the function again with
 * itself.
 */
package obfuscated

@CoroutineDebugMetadata(
    c = "de.talvovio.meincongstar.core.models.consumption.data.DataConsumptionRepository",
    f = "DataConsumptionRepository.kt",
    l = [131],
    m = "fetchDataConsumptionForContract"
)
internal class DataConsumptionContinuation(
    @JvmField val repository: DataConsumptionRepository,
    completion: SuspendContinuation
) : SuspendContinuation(completion) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit keeps label's low bits while flagging it before the call; null,
        // null and false fill the remaining parameters.
        this.label = this.label or Int.MIN_VALUE
        return DataConsumptionRepository.fetchDataConsumptionForContract(repository, null, null, false, this)
    }
}
