/*
 * Stores the resumed result and sets the sign bit of label before re-entering touchSelection.
 */
package obfuscated

// Continuation of the suspending touch selection gesture handler.
private class TouchSelectionContinuation(completion: ContinuationHandle?) :
    ContinuationBase(completion) {
    @JvmField
    public var arg0: Any? = null
    @JvmField
    public var arg1: Any? = null
    @JvmField
    public var arg2: Any? = null
    @JvmField
    public var label: Int = 0
    @JvmField
    public var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // The call gets null arguments and this object, so its progress must come from label,
        // result and the arg fields.
        return SelectionGesturesKt.touchSelection(null, null, null, this)
    }
}
