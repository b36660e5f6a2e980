/*
 * Builds a message that embeds the channel registration payload, and builds it only when invoked.
 */
package obfuscated

internal class CreateChannelMessage(
    @JvmField internal val channelPayload: ChannelRegistrationPayload
) : Lambda<String>(0), Function0<String> {

    override fun invoke(): String {
        return "Creating channel with payload: " + channelPayload
    }
}
