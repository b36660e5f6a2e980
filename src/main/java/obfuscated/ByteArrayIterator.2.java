package obfuscated;

import java.util.NoSuchElementException;

final class ByteArrayIterator extends ByteIteratorBase {
    public final int limit;
    public int position = 0;
    public final ByteSequence source;

    public ByteArrayIterator(ByteSequence byteSequence) {
        this.source = byteSequence;
        this.limit = byteSequence.size();
    }

    /**
     * Reads at position and then advances. Past limit it throws NoSuchElementException without
     * moving. limit is fixed at construction, so a later change to the sequence size is not seen.
     */
    public final byte nextByte() {
        int i = this.position;
        if (i >= this.limit) {
            throw new NoSuchElementException();
        }
        this.position = i + 1;
        return this.source.byteAt(i);
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.limit;
    }
}
