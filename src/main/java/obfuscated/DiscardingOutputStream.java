/*
 * Stream that accepts only empty writes: write(int) always throws, as does any array write that is
 * out of range or non-empty.
 */
package obfuscated;

import java.io.OutputStream;

public final class DiscardingOutputStream extends OutputStream {
    @Override // java.io.OutputStream
    public final void write(int i) {
        throw null;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) {
        bArr.getClass();
        // The i + i2 < 0 test catches int overflow, e.g. offset 1 with length Integer.MAX_VALUE.
        if (i < 0 || i > bArr.length || i2 < 0 || i + i2 > bArr.length || i + i2 < 0) {
            throw new IndexOutOfBoundsException();
        }
        if (i2 != 0) {
            throw null;
        }
    }
}
