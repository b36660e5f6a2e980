/*
 * An input stream whose every read fails with an IOException once the buffer bounds pass, while
 * close does nothing.
 */
package obfuscated

import java.io.IOException
import java.io.InputStream

@StreamMarker
internal class ClosedInputStream : InputStream() {
    override fun read(): Int {
        return read(ByteArray(1), 0, 1)
    }

    override fun read(destination: ByteArray, off: Int, len: Int): Int {
        // Bounds are checked first, so a bad offset or length surfaces as
        // IndexOutOfBoundsException, not the closed-stream error.
        if (off < 0 || len < 0 || off + len > destination.size) {
            throw IndexOutOfBoundsException("offset: $off, length: $len, buffer size: ${destination.size}")
        }
        throw IOException("The input stream is closed.")
    }

    override fun close() {
        // Do nothing
    }
}
