/*
 * Interface that joins ByteSource3 with ReadableByteChannel and adds buffered reads of bytes, byte
 * arrays, ints, longs and strings, plus request, indexing and option selection; the byte, array,
 * int and long reads declare EOFException.
 */
package obfuscated

import java.io.EOFException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

interface ByteSource2 : ByteSource3, ReadableByteChannel {
  fun getBuffer(): Buffer

  fun indexOfByteString(buffer: Buffer): Long

  fun inputStream(): InputStream

  fun request(byteCount: Long): Boolean

  @Throws(EOFException::class)
  fun readByte(): Byte

  @Throws(EOFException::class)
  fun readByteArray(): ByteArray

  @Throws(EOFException::class)
  fun readInt(): Int

  @Throws(EOFException::class)
  fun readLong(): Long

  fun readString(charset: Charset): String

  fun select(options: Options3): Int
}
