/*
 * Three-argument function calling BufferedChannelBase.registerSelectForReceive with the channel
 * and continuation, ignoring the third argument; INSTANCE is shared.
 */
package obfuscated

internal class RegisterSelectForReceiveFunction : (BufferedChannelBase<*>, SuspendContinuation<*>, Any?) -> Unit {
    override fun invoke(p1: BufferedChannelBase<*>, p2: SuspendContinuation<*>, p3: Any?) =
        BufferedChannelBase.registerSelectForReceive(p1, p2)
    companion object {
        val INSTANCE = RegisterSelectForReceiveFunction()
    }
}
