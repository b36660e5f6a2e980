/*
 * Carries the suspended state of ChannelRegistrar.isUpToDate. On resume it records the result,
 * sets the sign bit of label while keeping its low bits, and calls isUpToDate again with itself as
 * the continuation.
 */
package obfuscated

@CoroutineDebugMetadata(
    c = "com.urbanairship.channel.ChannelRegistrar",
    f = "ChannelRegistrar.kt",
    l = [152],
    m = "isUpToDate"
)
internal class ChannelRegistrarIsUpToDateContinuation(
    private val registrar: ChannelRegistrar,
    completion: ContinuationImplBase?
) : ContinuationImplBase(completion) {

    @JvmField var savedState: Any? = null
    @JvmField var savedArgument: Any? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return registrar.isUpToDate(this)
    }
}
