@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the filtering collector's emit: keeps the spilled values, the result and the label,
 * and re-enters emit when resumed.
 */
internal class FilterEmitContinuation(val filteringCollector: FilteringCollector, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit of label tells emit it is resuming this continuation rather than
        // starting a new call.
        label = label or Int.MIN_VALUE
        // Emit is re-entered with a null value; the spilled fields carry the real state.
        return filteringCollector.emit(null, this)
    }
}
