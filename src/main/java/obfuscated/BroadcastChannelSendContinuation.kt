/*
 * Keeps a suspended BroadcastChannelImpl send's three spilled values, label and result; on
 * resumption it stores the result and re-enters send with itself.
 */
package obfuscated

internal class BroadcastChannelSendContinuation(
    private val channel: BroadcastChannelImpl<Any?>,
    uCont: Continuation<Unit>?
) : ContinuationImpl(uCont) {
    var firstSpill: Any? = null
    var secondSpill: Any? = null
    var thirdSpill: Any? = null
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells send() that it is being resumed.
        label = label or Int.MIN_VALUE
        return channel.send(null, this)
    }
}
