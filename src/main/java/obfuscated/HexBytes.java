/*
 * Base for fixed-width byte values. Two values are equal when their bit lengths match and a
 * subclass byte check agrees. The hash comes from a subclass-supplied int for widths of 32 bits or
 * more, and from packed bytes otherwise. The text form is lowercase hex.
 */
package obfuscated;

public abstract class HexBytes
{
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public abstract int getBitLength();

    public abstract int getIntHash();

    public abstract boolean equalsBytes(HexBytes other);

    public abstract byte[] toByteArray();

    public byte[] getBytes()
    {
        // Throwing null raises a NullPointerException, so hashCode for short values and toString
        // both need a subclass override of this method.
        throw null;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (!(o instanceof HexBytes))
        {
            return false;
        }
        HexBytes other = (HexBytes) o;
        return this.getBitLength() == other.getBitLength() && this.equalsBytes(other);
    }

    @Override
    public final int hashCode()
    {
        if (getBitLength() >= 32)
        {
            return getIntHash();
        }

        byte[] bytes = getBytes();
        // Packs the bytes little-endian, so {0x01, 0x02} gives 0x0201. An empty array fails at
        // index 0.
        int hashCode = bytes[0] & 0xff;
        for (int i = 1; i < bytes.length; i++)
        {
            hashCode |= (bytes[i] & 0xff) << 8 * i;
        }
        return hashCode;
    }

    @Override
    public final String toString()
    {
        byte[] bytes = getBytes();
        final int length = bytes.length;
        StringBuilder result = new StringBuilder(length * 2);
        for (int i = 0; i < length; i++)
        {
            byte b = bytes[i];
            // Masking after the shift drops sign-extension bits, so the byte 0xA5 prints as the
            // digits a and 5.
            result.append(HEX_DIGITS[(b >> 4) & 0x0f]).append(HEX_DIGITS[b & 0x0f]);
        }
        return result.toString();
    }
}
