package obfuscated;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Base of an xsd:duration value, printed in the ISO 8601 form built
 * from Y (year), M (month), D (day), H (hour), M (minute) and
 * S (second) fields.
 */
public abstract class IsoDuration
{
    /**
     * Returns the sign.
     *
     * @return
     *      a negative value if the duration is negative.
     */
    public abstract int getSign();

    /**
     * Gets the value of a field.
     *
     * @return
     *      The {@link Number} object that holds the value of the field.
     *      <code>null</code> if the field is not specified.
     *
     *      For the seconds, a {@link BigDecimal} object
     *      will be returned.
     */
    public abstract Number getComponent();

    /**
     * Compares durations.
     *
     * @return
     *      zero when the durations are equal.
     */
    public abstract int compareValue();

    @Override
    public final boolean equals(Object o)
    {
        // Equality is decided by compareValue() alone, so the argument's own fields are never read
        // once it passes the type check.
        return o == this || o instanceof IsoDuration && compareValue() == 0;
    }

    /**
     * Returns {@link String} representation of this duration,
     * such as <code>P1Y2M3DT4H5M6.7S</code>.
     */
    @Override
	public final String toString()
    {
        StringBuffer buf = new StringBuffer();

        // The sign goes before the 'P', so a negative duration prints as "-P1D" and no field value
        // carries its own sign.
        if( getSign() < 0 ) buf.append('-');
        buf.append('P');

        int at = DurationDefaults.VALUE;

        // Each date field is written only when it is non-null, so an unspecified field leaves no
        // "0Y"-style placeholder.
        BigInteger l = (BigInteger)getComponent(); if( l!=null ) { buf.append(l); buf.append('Y'); }
                   l = (BigInteger)getComponent(); if( l!=null ) { buf.append(l); buf.append('M'); }
                   l = (BigInteger)getComponent(); if( l!=null ) { buf.append(l); buf.append('D'); }

        BigInteger ll = (BigInteger)getComponent();
        BigInteger lm = (BigInteger)getComponent();
        BigDecimal ls = (BigDecimal)getComponent();

        // 'T' is written only when at least one time field is present, so a date-only duration has
        // no trailing 'T'.
        if( ll!=null || lm!=null || ls!=null ) {
            buf.append('T');

            if( ll!=null ) { buf.append(ll); buf.append('H'); }
            if( lm!=null ) { buf.append(lm); buf.append('M'); }

            if( ls!=null ) {
                // The seconds are rebuilt by hand from the unscaled digits and the scale, e.g.
                // unscaled 67 with scale 1 gives intLen 1 and then "6.7".
                String s = ls.unscaledValue().toString();
                int decimalPoint = ls.scale();
                // A zero scale prints the unscaled digits unchanged, with no decimal point.
                if(decimalPoint!=0) {
                    int intLen = s.length()-decimalPoint;
                    // When the digit count equals the scale, all digits are fractional: unscaled 5
                    // with scale 1 prints "0.5".
                    if(intLen==0)
                        s = "0."+s;
                    else {
                        StringBuffer buf2;
                        // A negative intLen needs leading zeros after "0.": unscaled 5 with scale
                        // 3 gives intLen -2 and then "0.005".
                        if(intLen<=0) {
                            // The capacity covers "0.", the padding zeros and the digits, so no
                            // regrowth is needed.
                            buf2 = new StringBuffer(s.length() + (3-intLen));
                            buf2.append("0.");
                            for( int i=-intLen; i>0; i-- )
                                buf2.append('0');
                            buf2.append(s);
                        } else {
                            buf2 = new StringBuffer(s);
                            buf2.insert(intLen,'.');
                        }
                        s = buf2.toString();
                    }
                }
                buf.append(s);
                buf.append('S');
            }
        }

        return buf.toString();
    }
}
