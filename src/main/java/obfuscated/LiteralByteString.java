/*
 * Byte string backed by a byte array, with a start position given by offset(), which is 0 here.
 * offset() is added in equals, partialHash, substring and the buffer and stream views, so a
 * subclass that overrides it shifts those views. substring, the buffer and the stream all share
 * the backing array instead of copying it.
 */
package obfuscated;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

class LiteralByteString extends LeafByteStringBase {

    protected final byte[] bytes;

    public LiteralByteString(byte[] bArr) {
        // getClass on a null array throws NullPointerException, which rejects null; the array is
        // kept as passed, not copied.
        bArr.getClass();
        this.bytes = bArr;
    }

    @Override
    public byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public byte internalByteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Different types or sizes are unequal, and any two empty byte strings are equal whatever
        // their class.
        if (!(obj instanceof ByteStringBase) || size() != ((ByteStringBase) obj).size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        if (!(obj instanceof LiteralByteString)) {
            // Other implementations decide equality themselves.
            return obj.equals(this);
        }
        LiteralByteString literalByteString = (LiteralByteString) obj;
        int hash = peekCachedHash();
        int otherHash = literalByteString.peekCachedHash();
        // A zero from peekCachedHash counts as not yet known. The bytes are compared unless both
        // hashes are known and differ, in which case the result is false with no scan.
        if (hash == 0 || otherHash == 0 || hash == otherHash) {
            int length = size();
            if (length > literalByteString.size()) {
                throw new IllegalArgumentException("Length too large: " + length + size());
            }
            if (length > literalByteString.size()) {
                throw new IllegalArgumentException(
                        HashUtils2.concatInts("Ran off end of other: 0, ", length, literalByteString.size(), ", "));
            }
            byte[] thisBytes = this.bytes;
            byte[] otherBytes = literalByteString.bytes;
            // Compares length bytes, walking both arrays from each side's offset().
            int end = offset() + length;
            int index = offset();
            int otherIndex = literalByteString.offset();
            while (index < end) {
                if (thisBytes[index] != otherBytes[otherIndex]) {
                    return false;
                }
                index++;
                otherIndex++;
            }
            return true;
        }
        return false;
    }

    @Override
    public void copyToArray(int i, byte[] bArr) {
        System.arraycopy(this.bytes, 0, bArr, 0, i);
    }

    @Override
    public final int partialHash(int i, int i2) {
        // i is the running hash and i2 the number of bytes from offset(). Bytes are signed, so
        // hashing {1, 2} from 1 gives 1*31+1 = 32, then 32*31+2 = 994, and a byte 0xFF adds -1.
        int start = offset();
        byte[] empty = ProtoInternal.EMPTY_BYTE_ARRAY;
        for (int i4 = start; i4 < start + i2; i4++) {
            i = i * 31 + this.bytes[i4];
        }
        return i;
    }

    @Override
    public final ByteStringBase substring(int i, int i2) {
        // An empty range returns the shared EMPTY; otherwise the slice shares this array, starting
        // at offset() + i.
        int length = ByteStringBase.checkRange(i, i2, size());
        return length == 0 ? ByteStringBase.EMPTY : new SlicedByteString(this.bytes, offset() + i, length);
    }

    public int offset() {
        return 0;
    }

    @Override
    public final ByteBuffer asReadOnlyByteBuffer() {
        // The wrapped buffer shares the backing array but is read-only.
        return ByteBuffer.wrap(this.bytes, offset(), size()).asReadOnlyBuffer();
    }

    @Override
    public final ByteArrayInputStream newInput() {
        return new ByteArrayInputStream(this.bytes, offset(), size());
    }
}
