/*
 * Holds the resumable state of processTriggeredSchedule on the AutomationEngine in actionSink:
 * three untyped slots L$0 to L$2, a label and the last result are public fields for that method to
 * use. Resuming goes through p, which calls processTriggeredSchedule again with this object as its
 * continuation.
 */
package obfuscated

@JQ1(
    l = [401, 404, 415, 417, 420, 422, 428, 432, 432],
    m = "processTriggeredSchedule",
    c = "com.urbanairship.automation.engine.AutomationEngine",
    f = "AutomationEngine.kt"
)
internal class ProcessTriggeredScheduleContinuation(
    @JvmField internal val actionSink: AutomationEngine,
    transform: Bp1?
) : Bp1(transform) {
    @JvmField
    internal var `L$0`: Any? = null

    @JvmField
    internal var `L$1`: Any? = null

    @JvmField
    internal var `L$2`: Any? = null

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal var result: Any? = null

    override fun p(result: Any?): Any? {
        this.result = result
        // The sign bit on label tells processTriggeredSchedule that it is being resumed, so it
        // carries on with this object rather than starting over.
        label = label or Int.MIN_VALUE
        return actionSink.processTriggeredSchedule(null, this)
    }
}
