package obfuscated

internal class ScrollByContinuation(private val owner: OffsetAccumulator, completion: ResumableContinuation?) : ResumableContinuation(completion) {
    internal var label: Int = 0
    internal var result: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this continuation as being resumed.
        label = label or Int.MIN_VALUE
        // A zero delta is passed, and the call resumes the suspended work through this
        // continuation rather than applying a new delta.
        return owner.applyDelta(0.0f, this)
    }
}
