/*
 * Reads exactly length bytes from a stream into the shared buffer at the position held in
 * offset[0], then advances that position. The stream is closed in every case. Because offset is a
 * one-element array, successive reads through the same instance fill the buffer one after another.
 */
package obfuscated;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

class StreamReader implements ResourceReader.StreamConsumer {
    public final byte[] buffer;
    public final int[] offset;

    public StreamReader(byte[] buffer, int[] offset) {
        this.buffer = buffer;
        this.offset = offset;
    }

    @Override
    public final void read(InputStream stream, int length) throws IOException {
        int[] offset = this.offset;
        try {
            int n = 0;
            // InputStream.read may return fewer bytes than requested, so the loop keeps reading
            // until length bytes have arrived. A -1 before then throws EOFException and leaves
            // offset[0] unchanged.
            while (n < length) {
                int r = stream.read(this.buffer, offset[0] + n, length - n);
                if (r < 0) {
                    throw new EOFException();
                }
                n += r;
            }
            offset[0] = offset[0] + length;
        } finally {
            stream.close();
        }
    }
}
