/*
 * Discards every byte written and adds the number of bytes to the public count. Writing a 3-byte
 * array and then one byte leaves count at 4.
 */
package obfuscated;

import java.io.OutputStream;

final class CountingOutputStream extends OutputStream {

  public long count = 0;

  public CountingOutputStream() {
  }

  @Override
  public void write(int b) {
    count++;
  }

  @Override
  public void write(final byte[] b) {
    count += b.length;
  }

  @Override
  public void write(final byte[] b, final int off, final int len) {
    // Bad offsets or lengths throw before counting. The off + len < 0 test catches int overflow.
    if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
      throw new IndexOutOfBoundsException();
    } else {
      count += len;
    }
  }
}
