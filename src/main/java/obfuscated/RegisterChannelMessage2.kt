/*
 * Produces, only when invoked, a message naming the channel type and registration result.
 */
package obfuscated

private class RegisterChannelMessage2(
    private val channelType: ChannelType,
    private val result: RegistrationResult<String>
) : () -> String {
    override fun invoke() = "Registering channel $channelType result: $result"
}
