/*
 * Orders ByteSequence values byte by byte, treating each byte as unsigned, and breaks ties on a
 * shared prefix by length.
 */
package obfuscated;

import java.util.Comparator;

final class ByteStringComparator implements Comparator {
    public ByteStringComparator() {}

    @Override
    public final int compare(Object first, Object second) {
        ByteSequence left = (ByteSequence) first;
        ByteSequence right = (ByteSequence) second;
        ByteSequenceIterator leftIterator = new ByteSequenceIterator(left);
        ByteSequenceIterator rightIterator = new ByteSequenceIterator(right);

        // Compare bytes as unsigned values, then fall back to the length.
        while (leftIterator.hasNext() && rightIterator.hasNext()) {
            // Masking with 255 maps signed bytes to 0..255, so the byte -1 becomes 255 and sorts
            // after the byte 1 instead of before it.
            int result = Integer.valueOf(leftIterator.nextByte() & 255).compareTo(Integer.valueOf(rightIterator.nextByte() & 255));
            if (result != 0) {
                return result;
            }
        }

        // Reached only when one sequence is a prefix of the other, so the shorter one sorts first:
        // {1,2} comes before {1,2,0}.
        return Integer.valueOf(left.size()).compareTo(right.size());
    }
}
