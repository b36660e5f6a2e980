/*
 * Byte source with no data: read and close throw NullPointerException, and timeout returns null.
 */
package obfuscated

@GeneratedMarker
class ThrowingSource : ByteSource3 {
    override fun read(sink: Buffer, byteCount: Long): Long {
        throw NullPointerException()
    }

    override fun timeout(): Timeout? {
        return null
    }

    override fun close() {
        throw NullPointerException()
    }
}
