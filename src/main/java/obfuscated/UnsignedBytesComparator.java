/*
 * Singleton comparator that orders byte arrays by their first differing byte read as 0 to 255,
 * then by length.
 */
package obfuscated;

import java.util.Comparator;

/**
 * Compares byte arrays lexicographically, treating each byte as unsigned.
 */
enum UnsignedBytesComparator implements Comparator<byte[]> {
    INSTANCE;

    @Override
    public final int compare(byte[] left, byte[] right) {
        int minLength = Math.min(left.length, right.length);
        for (int i = 0; i < minLength; i++) {
            // Masking with 0xff makes bytes unsigned: -1 becomes 255, so 0xff minus 0x01 gives 254
            // and sorts after 0x01.
            final int result = (left[i] & 0xff) - (right[i] & 0xff);
            if (result != 0) {
                return result;
            }
        }
        // When one array is a prefix of the other, the shorter one sorts first; equal arrays give
        // 0.
        return left.length - right.length;
    }

    @Override
    public final String toString() {
        return "UnsignedBytes.lexicographicalComparator() (pure Java version)";
    }
}
