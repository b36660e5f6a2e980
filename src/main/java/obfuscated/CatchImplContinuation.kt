/*
 * Holds the resumption state of a suspended FlowHelper.catchImpl call: one spilled value, the
 * label and the result.
 */
package obfuscated

import kotlin.coroutines.Continuation

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ErrorsKt", f = "Errors.kt", l = [152], m = "catchImpl")
internal class CatchImplContinuation<T>(completion: Continuation<*>) : ContinuationImpl(completion) {
    var spilledValue: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Keeps label's lower bits and sets its Int.MIN_VALUE bit before catchImpl is entered
        // again with this object.
        this.label = this.label or Int.MIN_VALUE
        return FlowHelper.catchImpl(this, null, null)
    }
}
