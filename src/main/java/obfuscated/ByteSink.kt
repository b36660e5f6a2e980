/*
 * Contract for sinks that write counted bytes from a buffer and expose a timeout.
 */
package obfuscated

import java.io.Closeable
import java.io.Flushable

interface ByteSink : Closeable, Flushable {

    fun write(source: Buffer, byteCount: Long)

    override fun flush()

    override fun close()

    fun timeout(): Timeout
}
