/*
 * Holds the saved local, the step label and the resume result for a suspended parseParameters
 * call. On resume, it calls parseParameters again with itself.
 */
package obfuscated

// Continuation of RouterSetupDeeplinkOpener.parseParameters; resuming re-enters the suspended call.
internal class ParseParametersContinuation2(
    @JvmField val outer: RouterSetupDeeplinkOpener,
    completion: Bp1,
) : Bp1(completion) {

    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun p(result: Any?): Any? {
        this.result = result
        // This sets the highest bit of label and keeps its lower bits unchanged.
        label = label or Int.MIN_VALUE
        return outer.parseParameters(null, null, this)
    }
}
