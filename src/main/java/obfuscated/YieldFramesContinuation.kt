/*
 * Continuation for yieldFrames holding its saved locals l0 to l2, its label and the last result.
 */
package obfuscated

@DebugMetadata(c = "kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl", f = "DebugCoroutineInfoImpl.kt", l = [167], m = "yieldFrames")
private class YieldFramesContinuation(
    val this_: DebugCoroutineInfoImpl,
    continuation: SequenceIterator,
) : ContinuationImpl(continuation) {
    var l0: Any? = null

    var l1: Any? = null

    var l2: Any? = null

    var label: Int =
        0

    var result: Any? =
        null

    /**
     * Stores the resumed result, sets label's top bit while keeping its low bits, and re-enters
     * yieldFrames with this continuation.
     */
    override fun invokeSuspend(obj: Any?): Any? {
        this.result = obj
        this.label = this.label or Int.MIN_VALUE
        return DebugCoroutineInfoImpl.yieldFrames(this_, null, this)
    }
}
