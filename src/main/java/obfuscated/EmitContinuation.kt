/*
 * Keeps the suspended state of ContractFlowMapper.emit in L$0, label and result. On resumption,
 * invokeSuspend stores the value and re-enters emit with a null value and itself, so emit
 * continues from its saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation

@Marker
class EmitContinuation(
    private val owner: ContractFlowMapper,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var `L$0`: Any? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as a resumption of the suspended implementation.
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
