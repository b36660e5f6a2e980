package obfuscated

import java.io.IOException

/**
 * A [Source] which forwards calls to another source. Useful for subclasses which wish to decorate
 * another source.
 */
abstract class ForwardingSource(
    val delegate: Source,
) : Source {

    @Throws(IOException::class)
    override fun close() = delegate.close()

    override fun read(sink: Buffer, byteCount: Long): Long =
        delegate.read(sink, byteCount)

    /**
     * Final, so every subclass reports the delegate's timeout unchanged.
     */
    final override fun timeout(): Timeout = delegate.timeout()

    /**
     * Uses the runtime subclass name, e.g. "CountingSource(<delegate>)".
     */
    final override fun toString() = "${javaClass.simpleName}($delegate)"
}
