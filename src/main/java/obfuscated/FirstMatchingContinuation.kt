/*
 * Holds the resumption state of a suspended FlowHelper.first call: three spilled values, the label
 * and the result.
 */
package obfuscated

import kotlin.coroutines.Continuation

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = [179], m = "first")
internal class FirstMatchingContinuation<T>(completion: Continuation<*>) : ContinuationImpl(completion) {
    var spilledFirst: Any? = null
    var spilledSecond: Any? = null
    var spilledThird: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets label's Int.MIN_VALUE bit while keeping its lower bits, then enters first again
        // with this object as the last argument.
        this.label = this.label or Int.MIN_VALUE
        return FlowHelper.first(null, null, this)
    }
}
