/*
 * Holds the state for a suspended SecondFlowCollector.emit call and re-enters emit when resumed.
 */
package obfuscated

import kotlin.coroutines.Continuation

private class ZipEmitContinuation(private val outer: SecondFlowCollector<Any?>, completion: Continuation<Any?>?): ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets only the sign bit and keeps the lower bits, so label 1
        // becomes Int.MIN_VALUE + 1.
        this.label = this.label or Int.MIN_VALUE
        return outer.emit(null, this)
    }
}
