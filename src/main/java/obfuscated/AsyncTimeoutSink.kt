/*
 * Runs each write, flush and close of the delegate sink inside an enter/exit window of the shared
 * timeout. Writes are split into chunks of whole segments, and each chunk gets its own window. An
 * IOException in a window that timed out is rethrown as the timeout's exception with the I/O error
 * as cause. A call that finished after its timeout fired still throws one.
 */
package obfuscated

import java.io.IOException

@GeneratedMarker
class AsyncTimeoutSink(val timeout: AsyncTimeout, val delegate: ByteSink) : ByteSink {
    override fun write(source: Buffer, byteCount: Long) {
        SinkUtil.checkOffsetAndCount(source.size, 0L, byteCount)
        var byteCount = byteCount
        while (byteCount > 0) {
            // Gather whole segments until 64 KiB or the remaining count is reached.
            var toWrite: Long = 0
            var s: Segment = source.head!!
            // A chunk can pass 64 KiB: with 10000-byte segments it reaches 70000 before the check
            // stops the loop.
            while (toWrite < 65536) {
                toWrite += (s.limit - s.pos).toLong()
                // This stops the chunk at the remaining count: with 8192-byte segments and 20000
                // left, the total goes 8192, 16384, 24576 and is cut to 20000.
                if (toWrite >= byteCount) {
                    toWrite = byteCount
                    break
                }
                s = s.next!!
            }
            var throwOnTimeout = false
            timeout.enter()
            try {
                (delegate as StreamByteSink).write(source, toWrite)
                // This is set only after the delegate returns, so the finally block raises a late
                // timeout only for a call that completed.
                throwOnTimeout = true
            } catch (e: IOException) {
                if (timeout.exit()) throw timeout.newTimeoutException(e)
                throw e
            } finally {
                val timedOut = timeout.exit()
                if (timedOut && throwOnTimeout) throw timeout.newTimeoutException(null)
            }
            // The next pass starts again from source.head, so the delegate's write must have
            // removed the chunk from the buffer.
            byteCount -= toWrite
        }
    }

    override fun flush() {
        var throwOnTimeout = false
        timeout.enter()
        try {
            (delegate as StreamByteSink).flush()
            throwOnTimeout = true
        } catch (e: IOException) {
            if (timeout.exit()) throw timeout.newTimeoutException(e)
            throw e
        } finally {
            val timedOut = timeout.exit()
            if (timedOut && throwOnTimeout) throw timeout.newTimeoutException(null)
        }
    }

    override fun close() {
        var throwOnTimeout = false
        timeout.enter()
        try {
            (delegate as StreamByteSink).close()
            throwOnTimeout = true
        } catch (e: IOException) {
            if (timeout.exit()) throw timeout.newTimeoutException(e)
            throw e
        } finally {
            val timedOut = timeout.exit()
            if (timedOut && throwOnTimeout) throw timeout.newTimeoutException(null)
        }
    }

    override fun timeout(): Timeout {
        return timeout
    }

    override fun toString(): String {
        return "AsyncTimeout.sink($delegate)"
    }
}
