/*
 * Holds the suspended state of ESimActivationDeepLinkOpener.createNavPath in four saved slots, a
 * label and the last result. On resume it stores the result, sets the top bit of label and calls
 * createNavPath again with null arguments and itself.
 */
package obfuscated

internal class CreateNavPathContinuation(
    @JvmField val `this$0`: ESimActivationDeepLinkOpener,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var `L$2`: Any? = null

    @JvmField
    var `L$3`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return `this$0`.createNavPath(null, null, null, this)
    }
}
