/*
 * Reads a stream fully into text and writes text to a stream, with optional gzip compression; both
 * directions use TextCharsets.DEFAULT.
 */
package obfuscated

import java.io.InputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.util.zip.GZIPOutputStream

object StreamTextUtils {
    @JvmStatic
    fun readAllText(stream: InputStream): String {
        // Use closes the reader, and with it the given stream, even when reading throws.
        return stream.bufferedReader(TextCharsets.DEFAULT).use { reader ->
            val lines = LineReaderSequence(reader)
            val sequence = SinglePassSequence(lines)
            val sb = StringBuilder()
            val it = sequence.iterator()
            while (it.hasNext()) {
                val line = it.next()
                sb.append(line)
                // A newline follows every line, so the lines "a" and "b" produce "a\nb\n", and a
                // stream with no lines produces an empty string.
                sb.append('\n')
            }
            sb.toString()
        }
    }

    @JvmStatic
    fun writeText(stream: OutputStream, text: String, gzip: Boolean) {
        if (gzip) {
            // Closing the writer finishes the gzip trailer and closes the caller's stream, so the
            // stream cannot be reused afterwards.
            GZIPOutputStream(stream).use { gzipOut ->
                OutputStreamWriter(gzipOut, TextCharsets.DEFAULT).use { it.write(text) }
            }
            return
        }
        // Closing this writer also closes the caller's stream.
        OutputStreamWriter(stream, TextCharsets.DEFAULT).use { it.write(text) }
    }
}
