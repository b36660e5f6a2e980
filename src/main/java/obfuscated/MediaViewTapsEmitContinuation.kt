/*
 * Continuation frame for MotionEventMapper.emit. invokeSuspend stores the resumed value and sets
 * label's sign bit to mark a resumption. It then re-enters emit with this frame.
 */
package obfuscated

@GeneratedMarker
class MediaViewTapsEmitContinuation(internal val outer: MotionEventMapper, completion: SuspendContinuation?) : ContinuationBase(completion) {
    internal var l0: Any? = null
    internal var label: Int = 0
    internal var result: Any? = null
    override fun invokeSuspend(param: Any): Any? {
        this.result = param
        this.label = this.label or Int.MIN_VALUE
        return outer.emit(null, this)
    }
}
