/*
 * Continuation object holding the suspended state of ChannelRegistrar.createChannel and
 * re-entering that call with itself when resumed.
 */
package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CreateChannelContinuation(
    private val `this$0`: ChannelRegistrar,
    `$completion`: Continuation<Any?>?
) : ContinuationImpl(`$completion`) {
    public var `L$0`: Any? = null
    public var `L$1`: Any? = null
    public var label: Int = 0
    public var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit on label lets createChannel tell this resumption from a first call; L$0 and
        // L$1 hold object values kept across the suspension.
        this.label = this.label or Int.MIN_VALUE
        val k = `this$0`
        return k.createChannel(this)
    }
}
