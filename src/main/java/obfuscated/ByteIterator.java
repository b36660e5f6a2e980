/*
 * Walks a ByteSequence from front to back, returning one byte per nextByte call from a cursor that
 * only moves forward.
 */
package obfuscated;

import java.util.NoSuchElementException;

final class ByteIterator extends AbstractByteIterator {
    public final ByteSequence source;
    public int position = 0;
    public final int limit;

    public ByteIterator(ByteSequence sequence) {
        this.source = sequence;
        // The size is read once here, so later changes to the sequence's length are not seen by
        // hasNext or nextByte.
        this.limit = sequence.size();
    }

    public final boolean hasNext() {
        return this.position < this.limit;
    }

    public final byte nextByte() {
        int i = this.position;
        if (i < this.limit) {
            this.position = i + 1;
            return this.source.byteAt(i);
        }
        // Calling past the end throws instead of reading out of range.
        throw new NoSuchElementException();
    }
}
