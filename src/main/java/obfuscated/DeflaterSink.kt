/*
 * Byte sink with a closed flag. write checks the requested range against the buffer before
 * touching it, and close runs three nested steps that end by rethrowing the first throwable
 * caught.
 */
package obfuscated

@AnnotationD
public class DeflaterSink : ByteSink {
    @JvmField
    public var closed: Boolean = false

    override fun write(source: SegmentBuffer, byteCount: Long) {
        // Checks byteCount against source.size from offset 0; a zero count returns without reading
        // the head segment.
        Bounds.checkOffsetAndCount(source.size, 0L, byteCount)
        if (byteCount > 0L) {
            val head = source.head!!
            minOf(byteCount, (head.limit - head.pos).toLong())
            throw NullPointerException()
        }
    }

    override fun flush() {
        throw NullPointerException()
    }

    override fun timeout(): SinkTimeout {
        throw NullPointerException()
    }

    override fun close() {
        // A repeated close returns at once. closed is set only in the innermost handler, right
        // before the first caught throwable is rethrown.
        if (closed) {
            return
        }
        try {
            throw NullPointerException()
        } catch (e: Throwable) {
            try {
                throw NullPointerException()
            } catch (ignored: Throwable) {
                try {
                    throw NullPointerException()
                } catch (ignoredToo: Throwable) {
                    closed = true
                    throw e
                }
            }
        }
    }

    override fun toString(): String {
        return "DeflaterSink(" + null + ')'
    }
}
