/*
 * Range operations whose normal results are all zero values, with NullPointerException thrown on
 * certain inputs. createEmptyRange throws on every call. getZeroDelta throws whenever the source
 * kind is ScrollSourceKind.DRAG. getZeroOffset throws only for DRAG when the low half of y holds a
 * negative float.
 */
package obfuscated

@GeneratedMarker
public class VelocityDecayAnimation : DefaultRangeOps {

    override suspend fun createEmptyRange(x: Long, y: Long): LongResult {
        // The getX bits go in the high 32 bits and the getY bits in the low 32; the 4294967295L
        // mask keeps sign extension from spilling into the high half.
        val packed = (java.lang.Float.floatToRawIntBits(LongResult.getX(y)).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(LongResult.getY(y)).toLong() and 4294967295L)
        java.lang.Float.intBitsToFloat((packed and 4294967295L).toInt())
        // this path always throws
        throw NullPointerException()
    }

    override fun getZeroOffset(i: Int, y: Long): Long {
        if (java.lang.Float.intBitsToFloat((y and 4294967295L).toInt()) < 0.0f && i == ScrollSourceKind.DRAG) {
            throw NullPointerException()
        }
        return 0L
    }

    override fun getZeroDelta(x: Long, y: Long, i: Int): Long {
        if (i == ScrollSourceKind.DRAG) {
            java.lang.Float.intBitsToFloat((y and 4294967295L).toInt())
            throw NullPointerException()
        }
        return 0L
    }

    override suspend fun createEmptyValue(y: Long): LongResult {
        val packed = (java.lang.Float.floatToRawIntBits(LongResult.getX(y)).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(LongResult.getY(y)).toLong() and 4294967295L)
        // The low half of packed holds the raw bits of LongResult.getY(y), so it decodes back
        // unchanged. A value of -1.5f throws, while 0.0f and -0.0f return LongResult(0L), since
        // -0.0f < 0.0f is false.
        if (java.lang.Float.intBitsToFloat((packed and 4294967295L).toInt()) < 0.0f) {
            throw NullPointerException()
        }
        return LongResult(0L)
    }
}
