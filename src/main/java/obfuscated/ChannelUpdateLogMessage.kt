/*
 * Builds a log message on demand from the channel id and the update result.
 */
package obfuscated

class ChannelUpdateLogMessage(
    private val channelId: String,
    private val result: ResultHolder2<Channel>
) : Function0<String> {
    override fun invoke(): String = "Updating channel $channelId finished with result: $result"
}
