/*
 * Carries the state of AirshipChannel.buildCraPayloadSuspendImpl between suspensions in its L$
 * fields, label and result. On resumption, invokeSuspend stores the incoming value and calls that
 * function again with this object as the continuation. The function then carries on from its saved
 * label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class BuildCraPayloadContinuation(
    private val owner: AirshipChannel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var `L$2`: Any? = null
    @JvmField var `L$3`: Any? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as a resumption of the suspended implementation.
        label = label or Int.MIN_VALUE
        return AirshipChannel.buildCraPayloadSuspendImpl(owner, this)
    }
}
