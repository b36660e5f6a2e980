/*
 * Forwards reads to the delegate and, on close, closes the owner's resource before the delegate.
 */
package obfuscated

class ResourceBackedStream(
    delegate: ByteSource3,
    private val owner: WebContent.StreamHolder
): ForwardingSource(delegate) {
    override fun close() {
        owner.resource.close()
        super.close()
    }
}
