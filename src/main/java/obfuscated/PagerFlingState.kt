/*
 * Continuation holding the suspended state of PagerWrapperFlingBehavior.performFling. On resume it
 * stores the result and re-enters performFling with itself as the continuation.
 */
package obfuscated

@DebugMetadata(c = "androidx.compose.foundation.pager.PagerWrapperFlingBehavior", f = "LazyLayoutPager.kt", l = [385], m = "performFling")
internal class PagerFlingState(private val behavior: PagerWrapperFlingBehavior, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit is set so that performFling sees this continuation as one being resumed.
        label = label or 0x80000000.toInt()
        return behavior.performFling(null, 0f, this)
    }
}
