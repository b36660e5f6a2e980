/*
 * Collects bytes in a growable buffer with the given initial capacity and turns them into text
 * using the charset held by the given reader.
 */
package obfuscated;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

class CrlfTrimmingOutputStream extends ByteArrayOutputStream {
    public final CharsetLineReader config;

    public CrlfTrimmingOutputStream(CharsetLineReader reader, int i) {
        super(i);
        this.config = reader;
    }

    // Drops a trailing carriage return before decoding the buffer.
    @Override
    public final String toString() {
        int lengthWithTrimmedCrlf = this.count;
        // At most one byte is removed. A buffer ending in two carriage returns keeps the first,
        // and an empty buffer decodes to an empty string.
        if (lengthWithTrimmedCrlf > 0 && this.buf[lengthWithTrimmedCrlf - 1] == 13) {
            lengthWithTrimmedCrlf--;
        }
        try {
            String str = new String(this.buf, 0, lengthWithTrimmedCrlf, this.config.charset.name());
            return str;
        } catch (UnsupportedEncodingException e) {
            // Decoding goes by charset name, and a name the platform cannot resolve becomes an
            // AssertionError.
            throw new AssertionError(e);
        }
    }
}
