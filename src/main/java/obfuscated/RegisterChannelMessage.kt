/*
 * Builds, on each invoke, a text describing channel registration from the stored channel type and
 * request.
 */
package obfuscated

import kotlin.jvm.functions.Function0

internal class RegisterChannelMessage(
    private val channelType: RK0,
    private val request: ChannelRequest,
) : Function0<String> {

    override fun invoke(): String {
        return "Registering channel $channelType request: $request"
    }
}
