/*
 * Collects writes in an in-memory okio Buffer and passes them to the wrapped Sink in whole
 * segments. Each write appends to the buffer, then emitCompleteSegments forwards the full segments
 * and keeps the partial tail. flush and close forward the remainder. Every write method except
 * writeAll checks the closed flag first.
 */
package obfuscated

import java.nio.ByteBuffer
import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import okio.Sink
import okio.Source
import okio.Timeout

@GeneratedMarker
class RealBufferedSink(
   val sink: Sink
) : BufferedSink {

    override val buffer: Buffer = Buffer()
    var closed = false

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write(source, byteCount)
        emitCompleteSegments()
    }

    /**
     * Returns the total number of bytes read from source. An empty source returns 0 without
     * reaching the closed check, which emitCompleteSegments otherwise enforces after each read.
     */
    override fun writeAll(source: Source): Long {
        // Reads up to 8192 bytes at a time until the source is exhausted.
        var readCount: Long = 0
        while (true) {
            val read = source.read(buffer, 8192L)
            if (read == -1L) break
            readCount += read
            emitCompleteSegments()
        }
        return readCount
    }

    override fun writeByte(b: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeByte(b)
        return emitCompleteSegments()
    }

    override fun emitCompleteSegments(): BufferedSink {
        check(!closed) { "closed" }
        // The last, partly filled segment is left out. For example, 10000 buffered bytes in
        // 8192-byte segments send 8192 bytes now and keep 1808.
        val readCount = buffer.completeSegmentByteCount()
        if (readCount > 0L) sink.write(buffer, readCount)
        return this
    }

    override fun writeInt(i: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeInt(i)
        return emitCompleteSegments()
    }

    override fun close() {
        if (closed) return
        // The first failure is held and rethrown only after sink.close has run, so the sink is
        // closed even if the final write throws. A failure from close is dropped when an earlier
        // one exists.
        var thrown: Throwable? = null
        try {
            val size = buffer.size
            if (size > 0L) {
                sink.write(buffer, size)
            }
        } catch (e: Throwable) {
            thrown = e
        }
        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }
        // Set before rethrowing, so a repeated close returns at once and later writes fail their
        // closed check.
        closed = true
        if (thrown != null) throw thrown
    }

    override fun write(source: ByteArray): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(source)
        return emitCompleteSegments()
    }

    override fun flush() {
        check(!closed) { "closed" }
        // Sends the whole buffer, partial segment included, before flushing downstream.
        if (buffer.size > 0) {
            sink.write(buffer, buffer.size)
        }
        sink.flush()
    }

    override fun isOpen(): Boolean = !closed

    override fun timeout(): Timeout {
        return sink.timeout()
    }

    override fun write(byteString: ByteString): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(byteString)
        return emitCompleteSegments()
    }

    override fun write(byteArray: ByteArray, offset: Int, byteCount: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(byteArray, offset, byteCount)
        return emitCompleteSegments()
    }

    override fun writeDecimalLong(v: Long): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeDecimalLong(v)
        return emitCompleteSegments()
    }

    override fun toString() = "buffer($sink)"

    override fun writeUtf8(string: String): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeUtf8(string)
        return emitCompleteSegments()
    }

    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        val result = buffer.write(source)
        // Returns the number of bytes copied from the ByteBuffer, not the number emitted
        // downstream.
        return emitCompleteSegments().run { result }
    }
}
