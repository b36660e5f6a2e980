/*
 * Holds the paused state of AudienceSelector's suspending checkHash call: two saved values, a step
 * label and the latest result. When resumed, it passes itself back into checkHash so the call
 * continues from that state.
 */
package obfuscated

@DebugMetadata(
    c = "com.urbanairship.audience.AudienceSelector",
    f = "AudienceSelector.kt",
    l = [646, 647],
    m = "checkHash",
)
internal class CheckHashContinuation(
    @JvmField val `this$0`: AudienceSelector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var label = 0
    @JvmField var result: Any? = null

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit tells checkHash that this call is a resumption rather than a fresh
        // start, and the lower bits still keep the step to continue from.
        this.label = label or Int.MIN_VALUE
        return `this$0`.checkHash(null, this)
    }
}
