/*
 * Holds a byte source whose read always throws IllegalStateException and whose close does nothing.
 * Its companion initializer builds two UTF-8 byte sequences and keeps neither of them.
 */
package obfuscated

class CacheLogger {

    @GeneratedMarker
    inner class EmptySource : ByteSource {

        override fun read(sink: Buffer, byteCount: Long): Long {
            throw IllegalStateException("Check failed.")
        }

        override fun timeout(): Timeout? = null

        override fun close() {
        }
    }

    companion object {

        init {
            ByteSequence.fromUtf8("OkHttp cache v1\n")
            ByteSequence.fromUtf8("OkHttp DIRTY :(\n")
        }
    }
}
