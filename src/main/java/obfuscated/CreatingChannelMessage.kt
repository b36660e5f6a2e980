package obfuscated

/**
 * Message describing the result of creating a channel.
 */
internal class CreatingChannelMessage(
    private val result: ResultHolder2<ChannelUpdateResult>
) : () -> String {
    /**
     * The result is formatted only when this is invoked.
     */
    override fun invoke(): String = "Creating channel finished with result: $result"
}
