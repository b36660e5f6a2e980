/*
 * Copies every byte from the stream to the output in buffer-sized chunks and returns the total
 * count.
 */
package obfuscated

import java.io.InputStream
import java.io.OutputStream

fun InputStream.copyTo(out: OutputStream): Long {
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var result = read(buffer)
    var total = 0L
    // The loop ends when read returns -1, which marks the end of the stream.
    while (result >= 0) {
        out.write(buffer, 0, result)
        total += result
        result = read(buffer)
    }
    return total
}
