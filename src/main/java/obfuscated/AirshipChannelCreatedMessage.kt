/*
 * Lazily builds a message text containing the id of the held channel.
 */
package obfuscated

internal class AirshipChannelCreatedMessage(
    private val response: ResultHolder2<Channel>,
) : Function0<String> {
    override operator fun invoke(): String = "Airship channel created: ${response.value.id}"
}
