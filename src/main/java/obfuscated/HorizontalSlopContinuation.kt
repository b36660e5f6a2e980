/*
 * Apart from plain mutable fields, only invokeSuspend acts: it records the resume value in result,
 * sets label's sign bit, and re-enters awaitHorizontalPointerSlopOrCancellation with this object
 * as the continuation, passing null, 0L, 0 and null for the other arguments.
 */
package obfuscated

// Suspension state of DragGestureDetectorCopy.awaitHorizontalPointerSlopOrCancellation.
internal class HorizontalSlopContinuation(completion: Continuation<Any?>?) : SuspendFunctionBase(completion) {
    @JvmField
    var firstSavedFloat: Float = 0f

    @JvmField
    var secondSavedFloat: Float = 0f

    @JvmField
    var firstSavedObject: Any? = null

    @JvmField
    var secondSavedObject: Any? = null

    @JvmField
    var thirdSavedObject: Any? = null

    @JvmField
    var fourthSavedObject: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return DragGestureDetectorCopy.awaitHorizontalPointerSlopOrCancellation(null, 0L, 0, null, this)
    }
}
