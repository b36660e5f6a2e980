/*
 * Builds, when invoked, a log message naming the channel id and identify result.
 */
package obfuscated

internal class IdentifyContactMessage(
    private val channelId: String,
    private val result: ResultHolder2<ContactIdentifier.IdentifyResult>
) : () -> String {
    override fun invoke(): String = "Identifying contact for channel $channelId result: $result"
}
