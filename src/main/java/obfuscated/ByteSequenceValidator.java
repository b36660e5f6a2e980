/*
 * Subclasses scan a byte range, and isValid treats a scan result of zero as valid.
 */
package obfuscated;

abstract class ByteSequenceValidator {
    public ByteSequenceValidator() {
    }

    public abstract int scan(byte[] bArr, int i, int i2);

    public final boolean isValid(byte[] bArr, int i, int i2) {
        return scan(bArr, i, i2) == 0;
    }
}
