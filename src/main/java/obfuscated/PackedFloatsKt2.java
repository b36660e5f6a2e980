/*
 * Helpers for pairs of 32-bit values packed into one long. pack stores two ints, round turns a
 * float pair into an int pair, and plus adds an int pair to a float pair, returning a float pair.
 */
package obfuscated;

@ClassMarker
public final class PackedFloatsKt2 {
    // x goes to the high 32 bits, y to the low 32 bits
    public static final long pack(int i, int i2) {
        PackedIntOffset.Companion companion = PackedIntOffset.Companion;
        // Masking i2 keeps a negative value's sign-extended bits out of the high half; e.g.
        // pack(1, -1) is 0x00000001FFFFFFFF.
        return i2 & 0xffffffffL | (long) i << 32;
    }

    public static final long round(long j) {
        // Each half is read as float bits and rounded with Math.round, so 1.5f becomes 2 and -2.5f
        // becomes -2.
        int round = Math.round(Float.intBitsToFloat((int) (j >> 32)));
        long packed = Math.round(Float.intBitsToFloat((int) (j & 0xffffffffL))) & 0xffffffffL | (long) round << 32;
        PackedIntOffset.Companion companion = PackedIntOffset.Companion;
        return packed;
    }

    public static final long plus(long j, long j2) {
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        PackedIntOffset.Companion companion = PackedIntOffset.Companion;
        // j2's halves are read as plain ints, not float bits, then added to the matching float
        // halves of j.
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 0xffffffffL)) + (int) (j2 & 0xffffffffL);
        long packed = (long) Float.floatToRawIntBits(intBitsToFloat + (int) (j2 >> 32)) << 32
                | Float.floatToRawIntBits(intBitsToFloat2) & 0xffffffffL;
        PackedOffset.Companion offsetCompanion = PackedOffset.Companion;
        return packed;
    }
}
