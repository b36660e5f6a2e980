/*
 * Holds the suspension state of PayloadFilter.emit: two saved values, the result it resumed with
 * and a label. On resume, it stores the result, sets the label's sign bit and calls emit again
 * with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PayloadFilterContinuation(private val outer: PayloadFilter<*>, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var savedState0: Any? = null
    @JvmField var savedState1: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or (-2147483648)
        return outer.emit(null, this)
    }
}
