/*
 * Holds the suspended state of the engine's processPrepared call. When resumed, it stores the
 * result and re-enters processPrepared with itself as the continuation.
 */
package obfuscated

@DebugMetadata(
    c = "com.urbanairship.automation.engine.AutomationEngine",
    f = "AutomationEngine.kt",
    l = [436, 438, 439, 444, 446],
    m = "processPrepared",
)
internal class ProcessPreparedContinuation(
    @JvmField val engine: AutomationEngine,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this as a resumption rather than a fresh call.
        label = label or Int.MIN_VALUE
        return engine.processPrepared(null, this)
    }
}
