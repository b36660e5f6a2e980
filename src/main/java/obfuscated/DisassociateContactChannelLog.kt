/*
 * Produces, on each call, a message naming the disassociation payload and its result.
 */
package obfuscated

internal class DisassociateContactChannelLog(
    val payload: ConfigProvider3,
    val result: ResultHolder2<String>
) : ()  -> String {
    override operator fun invoke(): String {
        return "Disassociating contact channel with payload $payload result: $result"
    }
}
