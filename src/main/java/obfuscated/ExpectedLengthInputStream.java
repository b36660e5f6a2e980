/*
 * Wraps a stream whose total length is known in advance. At end of stream it checks that at least
 * that many bytes arrived. Every read passes its count to recordRead, which adds non-negative
 * counts. On the negative end-of-stream marker, recordRead throws IOException if fewer bytes were
 * counted than expected.
 */
package obfuscated;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    /**
     * Running total of bytes returned by all reads so far.
     */
    public int bytesRead;
    public final long expectedLength;

    public ExpectedLengthInputStream(InputStream inputStream, long j) {
        super(inputStream);
        this.expectedLength = j;
    }

    // A negative count marks the end of the stream; fail if fewer bytes arrived than expected.
    public final void recordRead(int i) throws IOException {
        if (i >= 0) {
            this.bytesRead += i;
            return;
        }
        long j = this.bytesRead;
        long j2 = this.expectedLength;
        // Example: expected 100 and read 80 gives 20 > 0, so it throws. Reading 120 gives a
        // negative difference and passes.
        if (j2 - j > 0) {
            throw new IOException("Failed to read all expected data, expected: " + j2 + ", but read: " + this.bytesRead);
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and the wrapped stream's own estimate.
        // For example, 100 expected, 30 read and 10 available gives 70.
        return (int) Math.max(this.expectedLength - this.bytesRead, super.available());
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read() throws IOException {
        int read;
        read = super.read();
        // A one-byte read counts as 1, and end of stream passes -1 to run the length check.
        recordRead(read < 0 ? -1 : 1);
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bArr) throws IOException {
        // Delegates to the ranged read so the count is recorded there.
        return read(bArr, 0, bArr.length);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read(byte[] bArr, int i, int i2) throws IOException {
        int read;
        read = super.read(bArr, i, i2);
        recordRead(read);
        return read;
    }
}
