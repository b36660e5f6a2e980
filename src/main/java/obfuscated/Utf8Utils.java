/*
 * Holds the shared Utf8Processor, always a new Utf8Processor, and a helper that packs the bytes of
 * an unfinished multi-byte sequence at the end of a buffer into one int.
 */
package obfuscated;

final class Utf8Utils {
    public static final Utf8Processor IMPLEMENTATION;

    static {
        if (UnsafeSupport.arrayAccess && UnsafeSupport.bufferAccess) {
            int unused = MemoryConstants.NONE;
        }
        IMPLEMENTATION = new Utf8Processor();
    }

    // Packs the bytes of an incomplete trailing sequence into one int, or returns -1 if they are malformed.
    public static int partialCodePoint(byte[] bytes, int index, int limit) {
        // index points just past the lead byte, and limit - index, which must be 0 to 2, is how
        // many following bytes are present.
        int result;
        byte lead = bytes[index - 1];
        int remaining = limit - index;
        if (remaining == 0) {
            result = -1;
            if (lead <= -12) {
                result = lead;
            }
        } else {
            if (remaining != 1) {
                if (remaining == 2) {
                    byte second = bytes[index];
                    byte third = bytes[index + 1];
                    if (lead > -12 || second > -65) {
                        result = -1;
                    } else if (third <= -65) {
                        // The bytes are sign-extended before shifting, so the result XORs the
                        // bytes into distinct byte positions and can be negative.
                        result = (third << 16) ^ ((second << 8) ^ lead);
                    } else {
                        result = -1;
                    }
                } else {
                    // Any other count, including a negative one, breaks the precondition and
                    // throws AssertionError.
                    throw new AssertionError();
                }
            } else {
                byte second = bytes[index];
                result = -1;
                if (lead <= -12) {
                    if (second <= -65) {
                        // E.g. lead -30 and second -128: (-128 << 8) ^ -30 = -32768 ^ -30 = 32994.
                        result = (second << 8) ^ lead;
                    }
                }
            }
        }
        return result;
    }
}
