/*
 * Continuation for a suspended outer.emit call: when resumed it stores the result, sets the sign
 * bit of label, and calls outer.emit again with null and itself.
 */
package obfuscated

@GeneratedMarker
class RemoteDataFlowCollector(
    @JvmField val outer: RemoteDataFlowMap,
    completion: Continuation<*>?,
) : ContinuationBase(completion) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outer.emit(null, this)
    }
}
