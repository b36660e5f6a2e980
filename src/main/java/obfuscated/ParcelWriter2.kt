/*
 * Writes bytes, floats and encoded longs into one Parcel that is obtained when the writer is
 * constructed.
 */
package obfuscated

import android.os.Parcel

@GeneratedMarker
@DataClassAnnotation
class ParcelWriter2 {
    var parcel: Parcel = Parcel.obtain()

    fun writeByte(b: Byte) {
        parcel.writeByte(b)
    }

    fun writeFloat(f: Float) {
        parcel.writeFloat(f)
    }

    /**
     * Writes a type byte: 0 when the type is 0, 1 for Sp, 2 for Em. The float follows whenever the
     * type is nonzero, so an unmatched type writes 0 and then a float.
     */
    fun writeTextUnit(j: Long) {
        val type: Long = TextUnitBits.typeOf(j)
        var i: Int = 0
        if (!TextUnitKind.matches(type, 0L)) {
            if (TextUnitKind.matches(type, TextUnitKind.Sp)) {
                i = 1
            } else if (TextUnitKind.matches(type, TextUnitKind.Em)) {
                i = 2
            }
        }
        writeByte(i.toByte())
        if (!TextUnitKind.matches(TextUnitBits.typeOf(j), 0L)) {
            writeFloat(TextUnitBits.valueOf(j))
        }
    }

    /**
     * When the low six bits are 16 or more, they drop by one: low bits 20 are written as 19, while
     * 5 is written unchanged.
     */
    fun writePackedLong(j: Long) {
        val l: Long = j and 63
        // unsigned comparison: low six bits >= 16
        if (java.lang.Long.compare(Long.MIN_VALUE xor l, -9223372036854775792L) >= 0) {
            parcel.writeLong((j and 63.inv().toLong()) or (l - 1))
        } else {
            parcel.writeLong(j)
        }
    }
}
