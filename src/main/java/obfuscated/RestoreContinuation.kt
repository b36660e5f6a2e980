/*
 * Stores the suspended state of SwiperState.restore in one Int slot and one object slot, plus
 * label and result. invokeSuspend saves the resumed value and calls restore with this object,
 * which continues from the recorded label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RestoreContinuation(
    private val owner: SwiperState,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var `I$0`: Int = 0
    @JvmField var `L$0`: Any? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as a resumption of the suspended implementation.
        label = label or Int.MIN_VALUE
        return owner.restore(this)
    }
}
