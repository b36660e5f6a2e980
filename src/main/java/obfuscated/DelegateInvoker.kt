/*
 * Function object that passes each SinkEvent it receives to the wrapped sink's accept.
 */
package obfuscated

private class DelegateInvoker(private val receiver: EventSink) : (SinkEvent) -> Unit {
    override fun invoke(event: SinkEvent) {
        receiver.accept(event)
    }
}
