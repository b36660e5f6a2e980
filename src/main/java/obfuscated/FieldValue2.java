/*
 * Enum that pairs constants with int numbers: NULL_VALUE carries 0 and UNRECOGNIZED carries -1. i
 * returns the number but refuses UNRECOGNIZED, and ValueVerifier.a accepts only numbers that match
 * a known constant.
 */
package obfuscated;

public enum FieldValue2 implements NU3.c {
    NULL_VALUE(0),
    UNRECOGNIZED(-1);

    private final int value;

    static {
        new NU3.d<FieldValue2>() {};
    }

    FieldValue2(int value) {
        this.value = value;
    }

    @Override
    public final int i() {
        // UNRECOGNIZED has no usable number, so asking for it throws instead of returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /** Accepts only numbers that map to a known value. */
    public static final class ValueVerifier implements NU3.e {
        static {
            new ValueVerifier();
        }

        private ValueVerifier() {}

        @Override
        public final boolean a(int number) {
            FieldValue2 match;
            // Only 0 matches NULL_VALUE: 0 gives true, while 5 or -1 leaves match null and gives
            // false.
            if (number != 0) {
                FieldValue2 nullValue = FieldValue2.NULL_VALUE;
                match = null;
            } else {
                match = FieldValue2.NULL_VALUE;
            }
            return match != null;
        }
    }
}
