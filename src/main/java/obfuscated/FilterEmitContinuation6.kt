/*
 * Resumable state for a suspending emit call: it keeps the owning collector, two saved locals, a
 * step label and the last result, and on resumption passes itself back into that collector's emit.
 */
package obfuscated

import kotlin.coroutines.Continuation

@CoroutineDebugInfo(
    c = "com.urbanairship.android.layout.ui.ModalActivity\$observeLayoutEvents\$1\$invokeSuspend\$\$inlined\$filterIsInstance\$1\$2",
    f = "ModalActivity.kt",
    l = [219],
    m = "emit",
)
@GeneratedMarker
class FilterEmitContinuation6(
    @JvmField internal val `this$0`: LayoutEventFilterCollector,
    completion: Continuation<Any?>,
) : ContinuationBase(completion) {
    @JvmField internal var `L$0`: Any? = null
    @JvmField internal var `L$1`: Any? = null
    @JvmField internal var label: Int = 0
    @JvmField internal var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit leaves the step number in the low bits unchanged.
        label = label or Int.MIN_VALUE
        return `this$0`.emit(null, this)
    }
}
