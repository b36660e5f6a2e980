/*
 * Holds the suspended state of the bitmap conversion: five saved slots, a label and the resumed
 * result. On resume it sets the label's sign bit and re-enters toBitmap with this object.
 */
package obfuscated

/**
 * Continuation class for the [LayerSnapshotV22.toBitmap] method.
 */
internal class ToBitmapContinuation(
    private val owner: LayerSnapshotV22,
    completion: ContinuationBase?
) : ContinuationBase(completion) {
    var state0: Any? = null
    var state1: Any? = null
    var state2: Any? = null
    var state3: Any? = null
    var state4: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.toBitmap(null, this)
    }
}
