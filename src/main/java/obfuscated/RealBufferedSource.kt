/*
 * Puts a ByteSource3 behind an in-memory Buffer and serves reads, searches and number parsing from
 * that buffer, pulling at most 8192 bytes from the source per fill. The fixed-size readers call
 * require, which uses request to keep filling until enough bytes are buffered and throws
 * EOFException if the source ends first; the value is then decoded straight from the buffer. The
 * searches scan only what is already buffered, then fill once more and resume at the old buffer
 * size, so no byte is scanned twice. Most entry points check the shared closed flag first, and
 * close both closes the source and empties the buffer.
 */
package obfuscated

import java.io.EOFException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset

@GeneratedMarker
class RealBufferedSource(
    val source: ByteSource3,
) : ByteSource2 {
    /**
     * Set only by close; once true, request, read2, select, exhausted, skip and both searches
     * throw IllegalStateException.
     */
    var closed: Boolean = false
    /**
     * Holds bytes already pulled from source but not yet consumed; every read takes from here
     * first, and anything a read leaves over waits for the next call.
     */
    val buffer: Buffer = Buffer()

    /**
     * Pulls all remaining source bytes into the buffer through readAllFrom, then decodes the
     * buffer's full size with charset, so there is no byte count to pass.
     */
    override fun readString(charset: Charset): String {
        buffer.readAllFrom(source)
        return buffer.readString(buffer.size, charset)
    }

    /**
     * Moves all remaining source bytes into sink and returns how many were moved. Inside the loop,
     * only the buffer's complete segments are handed on, so a partly filled tail segment stays
     * here to be topped up by the next fill; once the source returns -1, the leftover bytes are
     * flushed after the loop.
     */
    override fun indexOfByteString(sink: Buffer): Long {
        var totalBytesWritten = 0L
        while (true) {
            val bytesRead = source.read2(this.buffer, 8192L)
            if (bytesRead != -1L) {
                val emitByteCount = this.buffer.completeSegmentByteCount()
                if (emitByteCount > 0L) {
                    totalBytesWritten += emitByteCount
                    sink.write(this.buffer, emitByteCount)
                }
            } else {
                break
            }
        }
        val size = this.buffer.size
        if (size > 0L) {
            totalBytesWritten += size
            sink.write(this.buffer, size)
        }
        return totalBytesWritten
    }

    /**
     * Returns true once at least byteCount bytes are buffered, filling as needed; false means the
     * source ended first, and whatever was read stays buffered. A byteCount of 0 returns true
     * without reading.
     */
    override fun request(byteCount: Long): Boolean {
        if (byteCount < 0L) {
            throw IllegalArgumentException("byteCount < 0: $byteCount")
        }
        if (closed) {
            throw IllegalStateException("closed")
        }
        while (buffer.size < byteCount) {
            if (source.read2(buffer, 8192L) == -1L) {
                return false
            }
        }
        return true
    }

    /**
     * Matches the buffered prefix against options; on a match it consumes exactly that option's
     * bytes and returns the option's index, otherwise -1.
     */
    override fun select(options: Options3): Int {
        if (this.closed) {
            throw IllegalStateException("closed")
        }
        do {
            val typeSelectIntOrdinal = BufferKt.selectIndex(this.buffer, options, true)
            // A result of -2 makes the loop fill once more and retry; if the source has ended, the
            // method reports no match.
            if (typeSelectIntOrdinal != -2) {
                if (typeSelectIntOrdinal != -1) {
                    val skip = options.byteStrings[typeSelectIntOrdinal].size
                    // Only the matched option's bytes are consumed; anything after them stays
                    // buffered.
                    this.buffer.skip(skip.toLong())
                    return typeSelectIntOrdinal
                }
                return -1
            }
        } while (this.source.read2(this.buffer, 8192L) != -1L)
        return -1
    }

    /**
     * True only when nothing is buffered and a fill returns -1; a fill that succeeds leaves its
     * bytes in the buffer, so this check can read ahead.
     */
    fun exhausted(): Boolean {
        if (this.closed) {
            throw IllegalStateException("closed")
        }
        return this.buffer.exhausted() && this.source.read2(this.buffer, 8192L) == -1L
    }

    /**
     * A second call does nothing. The source is closed before the buffer is cleared, and later
     * calls then fail on the closed flag.
     */
    override fun close() {
        if (!closed) {
            closed = true
            source.close()
            buffer.clear()
        }
    }

    /**
     * Copies at most byteCount bytes into sink and fills from the source only when the buffer is
     * empty, so it can return fewer bytes than asked before the end. Example: with 10 bytes
     * buffered and byteCount 100, it returns 10 without touching the source. It returns -1 only
     * when the buffer is empty and the source has ended.
     */
    override fun read2(sink: Buffer, byteCount: Long): Long {
        if (byteCount < 0L) {
            throw IllegalArgumentException("byteCount < 0: $byteCount")
        }
        if (closed) {
            throw IllegalStateException("closed")
        }
        if (buffer.size == 0L) {
            if (source.read2(buffer, 8192L) == -1L) {
                return -1L
            }
        }
        return buffer.read2(sink, minOf(byteCount, buffer.size))
    }

    /**
     * Each fixed-width reader calls require first, so the Buffer decode never runs short; a source
     * that ends early surfaces as EOFException.
     */
    override fun readInt(): Int {
        require(4L)
        return buffer.readInt()
    }

    override fun buffer(): Buffer {
        return buffer
    }

    override fun timeout(): Timeout {
        return source.timeout()
    }

    /**
     * Follows the same fill-when-empty rule as read2, but copies into a java.nio ByteBuffer and
     * returns an Int count, or -1 at the end.
     */
    override fun read(sink: ByteBuffer): Int {
        val buffer2 = buffer
        if (buffer2.size == 0L && this.source.read2(buffer2, 8192L) == -1L) {
            return -1
        }
        return buffer2.read(sink)
    }

    /**
     * Drains the source the same way as readString and returns every buffered byte as one array.
     */
    override fun readByteArray(): ByteArray {
        buffer.readAllFrom(source)
        return buffer.readByteArray(buffer.size)
    }

    override fun readByte(): Byte {
        require(1L)
        return buffer.readByte()
    }

    /**
     * byteCount counts bytes, not characters; all of those bytes must be buffered, or EOFException
     * is thrown.
     */
    fun readUtf8(byteCount: Long): String {
        require(byteCount)
        return buffer.readString(byteCount, Charsets.UTF_8)
    }

    /**
     * Reads one line of at most limit bytes, passing the newline's index to BufferKt.readUtf8Line;
     * if no newline falls within range, it throws EOFException.
     */
    fun readUtf8LineStrict(limit: Long): String {
        if (limit < 0L) {
            throw IllegalArgumentException("limit < 0: $limit")
        }
        // Scans one byte past limit so that a line of exactly limit bytes still counts: for limit
        // 5, positions 0 to 5 are searched and "hello\n" matches at 5. Long.MAX_VALUE is kept as
        // it is so that adding 1 cannot overflow.
        val scanLength = if (limit == Long.MAX_VALUE) Long.MAX_VALUE else limit + 1L
        val indexOf = indexOf(10.toByte(), 0L, scanLength)
        return if (indexOf != -1L) {
            BufferKt.readUtf8Line(buffer, indexOf)
        } else if (scanLength < Long.MAX_VALUE && request(scanLength) && buffer[scanLength - 1].compareTo(13.toByte()) == 0 && request(scanLength + 1) && buffer[scanLength].compareTo(10.toByte()) == 0) {
            // Accept a "\r\n" that straddles the limit.
            BufferKt.readUtf8Line(buffer, scanLength)
        } else {
            // The message shows up to the first 32 buffered bytes in hex and reports the smaller
            // of buffer size and limit; copying into a separate Buffer leaves the buffered data
            // unconsumed.
            val content = Buffer()
            this.buffer.copyTo(content, 0L, minOf(32L, this.buffer.size))
            val truncatedLimit = minOf(this.buffer.size, limit)
            throw EOFException("\\n not found: limit=$truncatedLimit content=${content.readByteString(content.size).hex()}\u2026")
        }
    }

    /**
     * Like readInt, but decodes the four bytes little-endian.
     */
    fun readInt2(): Int {
        require(4L)
        return buffer.readIntLe()
    }

    fun readShort(): Short {
        require(2L)
        return buffer.readShort()
    }

    override fun readLong(): Long {
        require(8L)
        return buffer.readLong()
    }

    fun readShortLe(): Short {
        require(2L)
        return buffer.readShortLe()
    }

    override fun isOpen(): Boolean = !closed

    /**
     * Discards byteCount bytes, filling whenever the buffer runs dry. If the source ends first, it
     * throws EOFException, and the bytes skipped so far are already gone; a zero or negative count
     * skips nothing.
     */
    fun skip(byteCount: Long) {
        var remaining = byteCount
        if (!this.closed) {
            while (remaining > 0L) {
                val b = this.buffer
                if (b.size == 0L) {
                    if (this.source.read2(b, 8192L) == -1L) {
                        throw EOFException()
                    }
                }
                val toSkip = minOf(remaining, this.buffer.size)
                this.buffer.skip(toSkip)
                remaining -= toSkip
            }
        } else {
            throw IllegalStateException("closed")
        }
    }

    fun readByteString(byteCount: Long): ByteString {
        require(byteCount)
        return buffer.readByteString(byteCount)
    }

    /**
     * Throwing form of request, used by every fixed-size reader before it decodes.
     */
    fun require(byteCount: Long) {
        if (!request(byteCount)) {
            throw EOFException()
        }
    }

    override fun inputStream(): InputStream = BufferedSourceInputStream(this)

    override fun toString(): String = "buffer($source)"

    /**
     * Returns the buffer index of the first byte equal to any byte in targetBytes, or -1 once the
     * source ends without a match.
     */
    fun indexOfElement(targetBytes: ByteString): Long {
        if (this.closed) {
            throw IllegalStateException("closed")
        }
        var offset = 0L
        while (true) {
            val index = this.buffer.indexOfElement(offset, targetBytes)
            if (index != -1L) {
                return index
            }
            val count = this.buffer.size
            if (this.source.read2(this.buffer, 8192L) == -1L) {
                return -1L
            }
            // Resumes from the size before the fill, because bytes below it were already scanned;
            // maxOf keeps offset from moving backwards.
            offset = maxOf(offset, count)
        }
    }

    /**
     * Parses an optionally negative decimal number from the front of the stream and consumes only
     * its bytes; the byte that ends the number stays buffered.
     */
    fun readDecimalLong(): Long {
        require(1L)
        // First pass: seenByte grows one byte at a time, requesting each byte, until a non-digit
        // or the end of the source, so the whole number is buffered before the segment loop below,
        // which parses only buffered data. A '-' is accepted only at position 0.
        var seenByte = 0L
        while (true) {
            val index = seenByte + 1
            if (!request(index)) {
                break
            }
            val byte = buffer[seenByte]
            if ((byte >= 48.toByte() && byte <= 57.toByte()) || (seenByte == 0L && byte == 45.toByte())) {
                seenByte = index
                continue
            }
            if (seenByte == 0L) {
                throw NumberFormatException("Expected a digit or '-' but was 0x${byte.toString(16)}")
            }
            break
        }
        if (buffer.size == 0L) {
            throw EOFException()
        }
        var seen = 0
        var negative = false
        var result = 0L
        // This is the last digit allowed once result equals the negated Long.MAX_VALUE / 10. It
        // starts at -7 and becomes -8 when a '-' is seen, because Long.MAX_VALUE ends in 7 and
        // Long.MIN_VALUE ends in 8.
        var overflowDigit = -7L
        var done = false
        while (true) {
            val segment = buffer.head!!
            var pos = segment.pos
            val limit = segment.limit
            while (pos < limit) {
                val byte = segment.data[pos]
                if (byte >= 48.toByte() && byte <= 57.toByte()) {
                    // The value is accumulated as a negative number so that Long.MIN_VALUE fits.
                    val digit = 48 - byte
                    // Example: after 922337203685477580, a further 8 gives digit -8, which is
                    // below -7, so a positive number throws; for "-9223372036854775808" the limit
                    // is -8, and result lands exactly on Long.MIN_VALUE.
                    if (result < -922337203685477580L || result == -922337203685477580L && digit < overflowDigit) {
                        val overflowBuffer = Buffer()
                        overflowBuffer.writeDecimalLong(result)
                        overflowBuffer.writeByte(byte.toInt())
                        // writeDecimalLong printed the negative accumulator with a leading '-';
                        // for positive input that sign is dropped so the message matches the
                        // digits as read.
                        if (!negative) {
                            overflowBuffer.readByte()
                        }
                        throw NumberFormatException("Number too large: ${overflowBuffer.readUtf8()}")
                    }
                    result = result * 10L + digit
                } else if (byte == 45.toByte() && seen == 0) {
                    overflowDigit -= 1L
                    negative = true
                } else {
                    done = true
                    break
                }
                pos++
                seen++
            }
            // A fully consumed segment is unlinked from the head and recycled to SegmentPool,
            // while a partly consumed one only advances pos; buffer.size is corrected once after
            // the loop.
            if (pos == limit) {
                buffer.head = segment.pop()
                SegmentPool.recycle(segment)
            } else {
                segment.pos = pos
            }
            if (done || buffer.head == null) {
                break
            }
        }
        buffer.size -= seen.toLong()
        // A negative number needs '-' plus at least one digit, so a lone "-" fails here:
        // EOFException if nothing follows it, otherwise NumberFormatException naming the next
        // byte.
        val minimumSeen = if (negative) 2 else 1
        if (seen < minimumSeen) {
            if (buffer.size != 0L) {
                throw NumberFormatException("${if (negative) "Expected a digit" else "Expected a digit or '-'"} but was 0x${Hex.format(buffer[0L])}")
            }
            throw EOFException()
        }
        return if (negative) result else -result
    }

    /**
     * Searches buffered bytes from position 0 up to toIndex (exclusive) and fills from the source
     * when the buffered bytes run out before toIndex; it returns the index from the buffer start,
     * or -1.
     */
    fun indexOf(b: Byte, fromIndex: Long, toIndex: Long): Long {
        if (closed) {
            throw IllegalStateException("closed")
        }
        var offset = 0L
        if (0L > toIndex) {
            throw IllegalArgumentException("fromIndex=0 toIndex=$toIndex")
        }
        while (offset < toIndex) {
            val buffer2 = buffer
            if (0L > offset || offset > toIndex) {
                throw IllegalArgumentException("size=${buffer2.size} fromIndex=$offset toIndex=$toIndex")
            }
            // Covers only bytes already buffered, from offset to the smaller of toIndex and the
            // buffer size.
            val index = run search@{
                var bufferEnd = buffer2.size
                val end = if (toIndex > bufferEnd) bufferEnd else toIndex
                if (offset == end) {
                    return@search -1L
                }
                var segment = buffer2.head ?: return@search -1L
                // head.prev is the last segment, so this branch subtracts segment lengths until
                // bufferEnd is at or before offset. Example: with size 100 and offset 70, 30 is
                // less than 70, so it walks backwards.
                if (bufferEnd - offset < offset) {
                    // Closer to the end: walk backwards from the last segment.
                    while (bufferEnd > offset) {
                        segment = segment.prev!!
                        bufferEnd -= (segment.limit - segment.pos).toLong()
                    }
                    var currentOffset = bufferEnd
                    var start = offset
                    while (currentOffset < end) {
                        // Stops the scan in this segment at end; the start index turns a buffer
                        // offset into a position in segment.data.
                        val segmentEnd = minOf(segment.limit.toLong(), segment.pos + end - currentOffset).toInt()
                        for (i in (segment.pos + start - currentOffset).toInt() until segmentEnd) {
                            if (segment.data[i] == b) {
                                return@search i - segment.pos + currentOffset
                            }
                        }
                        start = currentOffset + (segment.limit - segment.pos)
                        segment = segment.next!!
                        currentOffset = start
                    }
                } else {
                    var currentOffset = 0L
                    while (true) {
                        // Moves on until reaching the segment that contains offset; currentOffset
                        // is the buffer position of that segment's first byte.
                        val nextOffset = segment.limit - segment.pos + currentOffset
                        if (nextOffset > offset) {
                            break
                        }
                        segment = segment.next!!
                        currentOffset = nextOffset
                    }
                    var start = offset
                    while (currentOffset < end) {
                        val segmentEnd = minOf(segment.limit.toLong(), segment.pos + end - currentOffset).toInt()
                        for (i in (segment.pos + start - currentOffset).toInt() until segmentEnd) {
                            if (segment.data[i] == b) {
                                return@search i - segment.pos + currentOffset
                            }
                        }
                        start = segment.limit - segment.pos + currentOffset
                        segment = segment.next!!
                        currentOffset = start
                    }
                }
                -1L
            }
            if (index != -1L) {
                return index
            }
            val lastBufferSize = buffer.size
            // Stops when the buffer already reaches toIndex, so another fill cannot help, or when
            // the source has ended.
            if (lastBufferSize >= toIndex || source.read2(buffer, 8192L) == -1L) {
                break
            }
            // Example: with toIndex 100 and 40 bytes buffered but no match, a fill follows, and
            // the next pass scans from 40.
            offset = maxOf(offset, lastBufferSize)
        }
        return -1L
    }

    /**
     * Parses hex digits of either case into a Long read as an unsigned 64-bit value and consumes
     * only those bytes; like readDecimalLong, it first makes sure every digit is buffered.
     */
    fun readHexadecimalUnsignedLong(): Long {
        require(1L)
        var seenByte = 0
        while (true) {
            val index = seenByte + 1
            if (!request(index.toLong())) {
                break
            }
            val b = buffer[seenByte.toLong()]
            if ((b in 48.toByte()..57.toByte()) || (b in 97.toByte()..102.toByte()) ||
                (b in 65.toByte()..70.toByte())
            ) {
                seenByte = index
                continue
            }
            if (seenByte == 0) {
                throw NumberFormatException("Expected leading [0-9a-fA-F] character but was 0x${b.toString(16)}")
            }
            break
        }
        if (buffer.size == 0L) {
            throw EOFException()
        }
        var seen = 0
        var done = false
        var result = 0L

        while (true) {
            val segment = buffer.head!!
            var pos = segment.pos
            val limit = segment.limit

            while (pos < limit) {
                val b = segment.data[pos]
                val digit: Int
                // Letters map by ASCII offset: 'a' is 97 and 97 - 87 = 10; 'A' is 65 and 65 - 55 =
                // 10.
                if (b in 48.toByte()..57.toByte()) {
                    digit = b - 48
                } else if (b in 97.toByte()..102.toByte()) {
                    digit = b - 87
                } else if (b in 65.toByte()..70.toByte()) {
                    digit = b - 55
                } else {
                    if (seen == 0) {
                        throw NumberFormatException("Expected leading [0-9a-fA-F] character but was 0x${Hex.format(b)}")
                    }
                    done = true
                    break
                }

                // Any of the top four bits set means another digit would overflow.
                if ((-0x1000000000000000L and result) != 0L) {
                    val overflowBuffer = Buffer()
                    overflowBuffer.writeHexadecimalUnsignedLong(result)
                    overflowBuffer.writeByte(b.toInt())
                    throw NumberFormatException("Number too large: ${overflowBuffer.readUtf8()}")
                }
                // Example: "ff" gives 0xf, then (0xf shl 4) or 0xf = 255; sixteen 'f' digits give
                // -1 as a signed Long.
                result = (result shl 4) or digit.toLong()
                pos++
                seen++
            }

            if (pos == limit) {
                buffer.head = segment.pop()
                SegmentPool.recycle(segment)
            } else {
                segment.pos = pos
            }

            if (done || buffer.head == null) {
                break
            }
        }
        // Subtracts, in one step, all the bytes consumed directly from segments above.
        buffer.size -= seen.toLong()
        return result
    }
}
