/*
 * Holds the saved frame of a suspended ChannelRegistrar.regularCreateChannel call: two spill
 * slots, the label and the last result. On resume, invokeSuspend re-enters that method with this
 * object.
 */
package obfuscated

@DebugMetadata(c = "com.urbanairship.channel.ChannelRegistrar", f = "ChannelRegistrar.kt", l = [212, 216], m = "regularCreateChannel")
internal class RegularCreateChannelContinuation(
    registrar: ChannelRegistrar,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    @JvmField
    internal var `L$0`: Any? = null

    @JvmField
    internal var `L$1`: Any? = null

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal var result: Any? = null

    @JvmField
    internal val registrar: ChannelRegistrar = registrar

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks the call as a resume, so regularCreateChannel reuses this
        // frame and recovers its argument from the spill slots instead of using the null.
        label = label or Int.MIN_VALUE
        return registrar.regularCreateChannel(null, this)
    }
}
