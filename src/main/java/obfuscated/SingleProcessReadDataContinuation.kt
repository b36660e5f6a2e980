/*
 * Resumes DataStoreOwner.readData, passing this continuation itself. Before that it saves the
 * incoming result and sets the sign bit of label. The fields value0, value1 and value2 are not
 * touched by this class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class SingleProcessReadDataContinuation(
    private val owner: DataStoreOwner<Any?>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var value0: Any? = null
    var value1: Any? = null
    var value2: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Keeps the low bits, so a label of 1 becomes Int.MIN_VALUE or 1.
        label = label or Int.MIN_VALUE
        return owner.readData(this)
    }
}
