/*
 * Source contract adding an exhaustion check and skipping a byte count.
 */
package obfuscated

interface ByteSource : DragEventListener {
    fun exhausted(): Boolean
    fun skip(byteCount: Long)
}
