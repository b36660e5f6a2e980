/*
 * Wraps a source that must deliver no bytes. The first read asks for the full byteCount, and any
 * later read asks for zero bytes once something has arrived.
 */
package obfuscated

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

class LimitedSource(delegate: Source) : ForwardingSource(delegate) {
    var bytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        val successOrZero = if (bytesRead > 0) {
            0L
        } else {
            byteCount
        }
        val bytesRead = super.read(sink, successOrZero)

        if (bytesRead != -1L) {
            this.bytesRead += bytesRead
        }
        val newTotalRead = this.bytesRead

        // Reaching end of input with nothing read returns -1. Once any bytes have arrived, the
        // read fails.
        if ((newTotalRead < 0 && bytesRead == -1L) || newTotalRead > 0) {
            if (bytesRead > 0 && newTotalRead > 0) {
                // Counts the bytes the sink held before this read, so only those are written back
                // and the bytes just read are dropped before the exception.
                val firstRead = sink.size - newTotalRead

                val secondRead = Buffer()
                secondRead.writeAll(sink)
                sink.write(secondRead, firstRead)

                secondRead.clear()
            }
            throw IOException("expected 0 bytes but got ${this.bytesRead}")
        }
        return bytesRead
    }
}
