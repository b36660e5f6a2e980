/*
 * A Number that keeps its numeric text unparsed and parses it again on every conversion call.
 * Equality and hashing use the raw string. Serialization writes a BigDecimal in its place, and
 * reading this class directly from a stream is rejected.
 */
package obfuscated;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.math.BigDecimal;

public final class LazyDecimalNumber extends Number {
    private final String value;

    public LazyDecimalNumber(String value) {
        this.value = value;
    }

    /**
     * Any attempt to deserialize this type throws; serialized instances come back as the
     * BigDecimal produced by writeReplace.
     */
    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is unsupported");
    }

    /**
     * Parses the text into a BigDecimal at serialization time, so text that is not a valid number
     * throws NumberFormatException here.
     */
    private java.lang.Object writeReplace() {
        return new BigDecimal(this.value);
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyDecimalNumber)) {
            return false;
        }
        LazyDecimalNumber lazyDecimalNumber = (LazyDecimalNumber) obj;
        String str = this.value;
        String str2 = lazyDecimalNumber.value;
        // Comparison is textual, so "1.0" and "1.00" are unequal even though they have the same
        // numeric value.
        return str == str2 || str.equals(str2);
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(this.value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public int intValue() {
        // Parsing falls back from int to long to BigDecimal. "3000000000" fails Integer.parseInt,
        // parses as a long and narrows to -1294967296. "2.5" reaches BigDecimal and truncates to
        // 2.
        try {
            return Integer.parseInt(this.value);
        } catch (NumberFormatException e) {
            try {
                return (int) Long.parseLong(this.value);
            } catch (NumberFormatException e2) {
                return new BigDecimal(this.value).intValue();
            }
        }
    }

    @Override
    public long longValue() {
        // Non-integer text such as "7.9" falls through to BigDecimal and truncates to 7.
        try {
            return Long.parseLong(this.value);
        } catch (NumberFormatException e) {
            return new BigDecimal(this.value).longValue();
        }
    }

    @Override
    public java.lang.String toString() {
        return this.value;
    }
}
