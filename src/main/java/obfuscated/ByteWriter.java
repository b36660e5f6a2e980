/*
 * Builds up bytes through appends that each return a writer, then finish() produces the HexBytes
 * result.
 */
package obfuscated;

public interface ByteWriter {
    public ByteWriter append(byte[] bArr);

    public HexBytes finish();
}
