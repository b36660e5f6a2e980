/*
 * Singleton whose initializer allocates 32-element byte and char arrays and wraps each in an NIO
 * buffer backed by that array.
 */
package obfuscated

import java.nio.ByteBuffer
import java.nio.CharBuffer

@GeneratedMarker
object ByteBufferHolder {
    init {
        val _ByteArray = ByteArray(size = 32)
        val _CharArray = CharArray(size = 32)

        val buffer = ByteBuffer.wrap(_ByteArray)
        val charBuffer = CharBuffer.wrap(_CharArray)
    }
}
