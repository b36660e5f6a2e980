/*
 * Adapts a MessageHandler to a function type by passing each message to handle.
 */
package obfuscated

internal class MessageHandlerAdapter(
    private val receiver: MessageHandler
) : (Message) -> Unit {
    override fun invoke(p0: Message) {
        receiver.handle(p0)
    }
}
