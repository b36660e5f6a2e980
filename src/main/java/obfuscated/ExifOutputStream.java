package obfuscated;

import java.io.FilterOutputStream;

public final class ExifOutputStream extends FilterOutputStream {
    public static final byte[] EXIF_HEADER = "Exif\u0000\u0000".getBytes(ExifEncoding.HEADER_CHARSET);
    public int pendingDataBytes;
    public int pendingHeaderBytes;
    public int state;

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(byte[] b) {
        write(b, 0, b.length);
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(int oneByte) {
        throw null;
    }

    protected ExifOutputStream() {
        super(null);
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        try {
            int currentState;
            do {
                int headerBytes = this.pendingHeaderBytes;
                // Once nothing is pending and state 2 is reached, bytes pass straight through.
                if (headerBytes <= 0 && this.pendingDataBytes <= 0 && state == 2 || len <= 0) {
                    if (len > 0) {
                        out.write(b, off, len);
                    }
                    return;
                }
                if (headerBytes > 0) {
                    int bytesToWriteToBuffer = Math.min(len, headerBytes);
                    len -= bytesToWriteToBuffer;
                    this.pendingHeaderBytes -= bytesToWriteToBuffer;
                    off += bytesToWriteToBuffer;
                }
                int dataBytes = this.pendingDataBytes;
                if (dataBytes > 0) {
                    int bytesToOriginalOut = Math.min(len, dataBytes);
                    out.write(b, off, bytesToOriginalOut);
                    len -= bytesToOriginalOut;
                    this.pendingDataBytes -= bytesToOriginalOut;
                    off += bytesToOriginalOut;
                }
                if (len == 0) {
                    return;
                }
                currentState = state;
                if (currentState == 0) {
                    throw null;
                }
            } while (currentState != 1);
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Options {
        private Options() {
        }
    }
}
