/*
 * Function object that passes each received event straight to the wrapped receiver's handleEvent.
 */
package obfuscated

internal class ForwardingHandler(private val receiver: EventReceiver) : (ReceivedEvent) -> Unit {
    override fun invoke(n: ReceivedEvent) {
        receiver.handleEvent(n)
    }
}
