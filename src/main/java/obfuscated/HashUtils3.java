/*
 * Static helpers for 64-bit hashing over byte arrays. They read 4- and 8-byte little-endian words,
 * mix two values by multiply and xor-shift under a multiplier, and fold a 32-byte block into a
 * pair of seeds.
 */
package obfuscated;

@HelperClass
public final class HashUtils3 {

    public static long hashMix(long a, long b, long c) {
        long d = (a ^ b) * c;
        long e = (d ^ (d >>> 47) ^ b) * c;
        return (e ^ (e >>> 47)) * c;
    }

    /**
     * Places the first byte lowest. Masking with 0xff stops sign extension, so bytes {0x01, 0x00,
     * 0x00, 0x80} give 0x80000001 as a positive long.
     */
    public static long readInt32LE(int offset, byte[] data) {
        long result = 0;
        for (int shift = 0; shift < 4; shift++)   {
            result |= (data[offset + shift] & 0xffL) << (shift * 8);
        }
        return result;
    }

    /**
     * Works like readInt32LE over eight bytes and needs offset + 8 <= data.length. The result is
     * negative when the top bit of the last byte is set.
     */
    public static long readInt64LE(int offset, byte[] data) {
        long result = 0;
        for (int shift = 0; shift < 8; shift++) {
            result |= (data[offset + shift] & 0xffL) << (shift * 8);
        }
        return result;
    }

    /**
     * Reads four words, which needs 32 bytes from offset, and writes the two new seeds into
     * output[0] and output[1]. The caller's seed variables are left unchanged because longs are
     * passed by value.
     */
    public static void weakHashWithSeeds(byte[] data, int offset,
                                  long seedA, long seedB, long[] output) {
        long a = readInt64LE(offset, data);
        long b = readInt64LE(offset + 8, data);
        long c = readInt64LE(offset + 16, data);
        long d = readInt64LE(offset + 24, data);

        seedA += a;
        seedB = Long.rotateRight(seedB + seedA + d, 21);
        // Keeps seedA as it stands after only the first word is added; output[1] uses it.
        long c2 = seedA;
        seedA += b;
        seedA += c;
        seedB += Long.rotateRight(seedA, 44);
        output[0] = seedA + d;
        output[1] = seedB + c2;
    }

}
