/*
 * Holds the resumable state of AutomationEngine.attemptExecute: four untyped slots L$0 to L$3, a
 * label and the last result are exposed as public fields for attemptExecute to read and write.
 * Resuming goes through p, which re-enters attemptExecute with this object as its continuation.
 */
package obfuscated

@JQ1(
    l = [590, 592, 594, 600, 605, 606, 617, 619, 625, 626, 632],
    m = "attemptExecute",
    c = "com.urbanairship.automation.engine.AutomationEngine",
    f = "AutomationEngine.kt"
)
internal class AttemptExecuteContinuation(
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
    internal var `L$3`: Any? = null

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal var result: Any? = null

    override fun p(result: Any?): Any? {
        this.result = result
        // Setting the sign bit of label marks this object as one being resumed, so attemptExecute
        // can tell it apart from a fresh call and continue with it instead of creating a new one.
        label = label or Int.MIN_VALUE
        return AutomationEngine.attemptExecute(actionSink, null, null, this)
    }
}
