package obfuscated

/**
 * Message describing the result of a channel registration.
 */
internal class ChannelRegistrationMessage(
    private val result: ResultHolder2<ChannelUpdateResult>
) : () -> String {
    /**
     * The result is formatted only when this is invoked.
     */
    override fun invoke(): String = "Channel registration finished with result: $result"
}
