/*
 * Holds the saved frame of a suspended PagerState scroll: three spill slots, the label and the
 * last result. On resume, invokeSuspend re-enters scroll$suspendImpl with this object.
 */
package obfuscated

@DebugMetadata(c = "androidx.compose.foundation.pager.PagerState", f = "PagerState.kt", l = [638, 643], m = "scroll\$suspendImpl")
internal class PagerScrollContinuation(
    pagerState: PagerState,
    continuation: Continuation<*>?
) : ContinuationImpl(continuation) {
    @JvmField
    internal var `L$0`: Any? = null

    @JvmField
    internal var `L$1`: Any? = null

    @JvmField
    internal var `L$2`: Any? = null

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal var result: Any? = null

    @JvmField
    internal val pagerState: PagerState = pagerState

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks the call as a resume, so scroll$suspendImpl reuses this
        // frame; the null arguments are then restored from the spill slots.
        label = label or Int.MIN_VALUE
        return PagerState.`scroll$suspendImpl`(pagerState, null, null, this)
    }
}
