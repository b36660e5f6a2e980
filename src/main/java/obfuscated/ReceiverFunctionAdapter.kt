/*
 * Adapts an EntryHandler into an (Entry) -> Unit function that forwards each entry to handle.
 */
package obfuscated

internal class ReceiverFunctionAdapter(private val receiver: EntryHandler) : (Entry) -> Unit {
    override fun invoke(p0: Entry) {
        receiver.handle(p0)
    }
}
