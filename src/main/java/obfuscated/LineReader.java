/*
 * Reads lines from a FileInputStream through an 8192-byte buffer in which pos..end marks the
 * unread bytes. readLine returns the text up to each '\n', drops a '\r' just before it, and copies
 * a line that runs past the buffered bytes into a CrlfTrimmingOutputStream while it refills. Both
 * methods synchronize on the stream, and close drops the buffer so any later readLine throws
 * IOException.
 */
package obfuscated;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

class LineReader implements Closeable {

    public final FileInputStream in;
    public final Charset charset;


    /**
     * Null after close; readLine checks this before anything else.
     */
    public byte[] buf;

    /**
     * Index of the next unread byte in buf.
     */
    public int pos;

    /**
     * One past the last valid byte; -1 marks the buffer as consumed.
     */
    public int end;

    /**
     * The charset must be non-null and equal Encodings.SUPPORTED, otherwise construction throws
     * before the stream is stored.
     */
    public LineReader(FileInputStream in, Charset charset) {

        if (charset == null) {
            throw new NullPointerException();
        }
        if (!charset.equals(Encodings.SUPPORTED))
         {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.in = in;
        this.charset = charset;
        this.buf = new byte[8192];
    }

    public final String readLine() throws IOException {
        synchronized (in) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }


            // Refills only when every buffered byte has been returned; a -1 read here means no
            // line is left.
            if (pos >= end) {

                int len = buf.length;
                len = in.read(buf, 0, len);
                if (len == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = len;
            }

            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    String res;
                    // The i != pos guard keeps a byte from the previous line from being taken as
                    // '\r' and yielding a negative length; for "ab\r\n" at pos 0, '\n' sits at
                    // index 3, so length 3-1-0 = 2 gives "ab" and pos becomes 4.
                    if (i != pos && buf[i - 1] == '\r') {
                        res = new String(buf, pos, i - 1 - pos, charset.name());
                    } else {
                        res = new String(buf, pos, i - pos, charset.name());
                    }
                    pos = i + 1;
                    return res;
                }
            }


            // The leftover bytes start the output stream, with 80 spare bytes of capacity for the
            // rest of the line.
            CrlfTrimmingOutputStream out = new CrlfTrimmingOutputStream(this,
                    (end - pos) + 80);

            out.write(buf, pos, end - pos);


            // Marking the buffer consumed before reading means that if the read throws, the next
            // call refills instead of returning bytes already copied out.
            end = -1;

            for (; ; ) {

                int len = buf.length;
                len = in.read(buf, 0, len);
                // Reaching end of stream here discards the partial line copied so far, so a last
                // line without '\n' is never returned and EOFException is thrown instead.
                if (len == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = len;

                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        // When '\n' is the first byte of the new chunk, nothing is appended and
                        // the copied text alone forms the line.
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }

                out.write(buf, pos, end - pos);

                end = -1;
            }
        }
    }

    /**
     * A second close finds buf already null and does not close the stream again.
     */
    @Override
    public final void close() throws IOException {
        synchronized (in) {
            if (buf != null) {
                buf = null;
                in.close();
            }
        }
    }
}
