/*
 * Continuation for a suspending extend call. On resume it stores the result and sets the top bit
 * of label to mark a resumption. It then calls extend again with itself, and the two spill fields
 * keep values across the suspension.
 */
package obfuscated

@CoroutineDebugInfo(
    c = "com.urbanairship.contacts.Contact\$channelExtender\$1",
    f = "Contact.kt",
    l = [190],
    m = "extend"
)
internal class ChannelExtenderContinuation(
    @JvmField val extender: ContactChannelExtender,
    completion: ContinuationBase?
) : ContinuationBase(completion) {

    @JvmField
    var firstSpill: Any? = null

    @JvmField
    var secondSpill: Any? = null

    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return extender.extend(null, this)
    }
}
