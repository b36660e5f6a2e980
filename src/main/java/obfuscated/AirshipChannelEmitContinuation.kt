/*
 * Resuming calls invokeSuspend, which records the value and re-enters emit with this object as its
 * continuation.
 */
package obfuscated

// Suspension state of NonNullStringCollector.emit.
class AirshipChannelEmitContinuation(
    private val collector: NonNullStringCollector,
    completion: Continuation<Any?>?,
) : SuspendFunctionBase(completion) {
    @JvmField
    var savedObject: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets label's sign bit before re-entry.
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
