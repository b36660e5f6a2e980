/*
 * Defines four adjusters, LEFT, TOP, RIGHT and BOTTOM, one for each side of an
 * android.graphics.Insets. Each adjuster reads or replaces only its own side. Offsets are two
 * floats packed in one Long: the first float's raw bits sit in the high 32 bits and the second's
 * in the low 32. mirrorDelta picks the delta on the edge's axis and negates it for RIGHT and
 * BOTTOM. clampToNegative and clampToPositive build on mirrorDelta to keep only one direction of
 * movement.
 */
package obfuscated

import android.graphics.Insets

@SingletonAnnotation
internal interface InsetsAdjuster {

    companion object {
        val LEFT: InsetsAdjuster = object : InsetsAdjuster {
            override fun mirrorDelta(f: Float, f2: Float): Float {
                return f
            }

            // Keeps the horizontal component and zeroes the vertical one.
            override fun mirrorOffset(j: Long): Long {
                // Shifting right by 32 and truncating to Int leaves only the high half, which
                // holds the first float's bits.
                val x: Float = Float.fromBits((j shr 32).toInt())
                // toLong sign-extends a negative Int, so the and with the low 32-bit mask stops a
                // sign bit in the low value from spilling into the high half. Here the low value
                // is 0.0f, whose raw bits are all zero.
                return x.toRawBits().toLong() shl 32 or
                    (0.0f.toRawBits().toLong() and 4294967295L)
            }

            override fun getInset(insets: Insets): Int {
                return insets.left
            }

            override fun withInset(insets: Insets, i: Int): Insets {
                // Only the left value changes; Insets is immutable, so Insets.of returns a new
                // value and the passed insets stay as they were.
                return Insets.of(i, insets.top, insets.right, insets.bottom)
            }

            override fun offsetBy(f: Float, j: Long): Long {
                // LEFT subtracts f from the first component and zeroes the second, while RIGHT
                // adds f. For example, f = 4 with a first component of 10 gives 6 here and 14 for
                // RIGHT.
                return FloatPacker.pack(LongResult.getX(j) - f, 0.0f)
            }
        }

        val TOP: InsetsAdjuster = object : InsetsAdjuster {
            override fun mirrorDelta(f: Float, f2: Float): Float {
                return f2
            }

            // Keeps the vertical component and zeroes the horizontal one.
            override fun mirrorOffset(j: Long): Long {
                val y: Float = Float.fromBits(j.toInt())
                // Here y goes in the low half and 0.0f in the high half; the mask keeps a negative
                // y's sign-extended bits out of the high half.
                return 0.0f.toRawBits().toLong() shl 32 or
                    (y.toRawBits().toLong() and 4294967295L)
            }

            override fun getInset(insets: Insets): Int {
                return insets.top
            }

            override fun withInset(insets: Insets, i: Int): Insets {
                return Insets.of(insets.left, i, insets.right, insets.bottom)
            }

            override fun offsetBy(f: Float, j: Long): Long {
                // TOP subtracts f from the second component and zeroes the first, while BOTTOM
                // adds f to it.
                return FloatPacker.pack(0.0f, LongResult.getY(j) - f)
            }
        }

        val RIGHT: InsetsAdjuster = object : InsetsAdjuster {
            override fun mirrorDelta(f: Float, f2: Float): Float {
                return -f
            }

            // Keeps the horizontal component and zeroes the vertical one.
            override fun mirrorOffset(j: Long): Long {
                val x: Float = Float.fromBits((j shr 32).toInt())
                return x.toRawBits().toLong() shl 32 or
                    (0.0f.toRawBits().toLong() and 4294967295L)
            }

            override fun getInset(insets: Insets): Int {
                return insets.right
            }

            override fun withInset(insets: Insets, i: Int): Insets {
                return Insets.of(insets.left, insets.top, i, insets.bottom)
            }

            override fun offsetBy(f: Float, j: Long): Long {
                return FloatPacker.pack(LongResult.getX(j) + f, 0.0f)
            }
        }

        val BOTTOM: InsetsAdjuster = object : InsetsAdjuster {
            override fun mirrorDelta(f: Float, f2: Float): Float {
                return -f2
            }

            // Keeps the vertical component and zeroes the horizontal one.
            override fun mirrorOffset(j: Long): Long {
                val y: Float = Float.fromBits(j.toInt())
                return 0.0f.toRawBits().toLong() shl 32 or
                    (y.toRawBits().toLong() and 4294967295L)
            }

            override fun getInset(insets: Insets): Int {
                return insets.bottom
            }

            override fun withInset(insets: Insets, i: Int): Insets {
                return Insets.of(insets.left, insets.top, insets.right, i)
            }

            override fun offsetBy(f: Float, j: Long): Long {
                return FloatPacker.pack(0.0f, LongResult.getY(j) + f)
            }
        }
    }

    /**
     * With RIGHT, deltaPixels 5 mirrors to -5 and is returned as is. deltaPixels -3 mirrors to 3,
     * which is positive, so 0 is returned.
     */
    fun clampToNegative(deltaPixels: Float, suppressPixels: Float): Float {
        val adjustedDelta = mirrorDelta(deltaPixels, suppressPixels)
        return if (adjustedDelta > 0.0f) 0.0f else adjustedDelta
    }

    fun mirrorDelta(deltaPixels: Float, suppressPixels: Float): Float

    /**
     * With LEFT, deltaPixels -2 becomes 0 and 7 stays 7. suppressPixels only matters for TOP and
     * BOTTOM, which read it in place of deltaPixels.
     */
    fun clampToPositive(deltaPixels: Float, suppressPixels: Float): Float {
        val adjustedDelta = mirrorDelta(deltaPixels, suppressPixels)
        return if (adjustedDelta < 0.0f) 0.0f else adjustedDelta
    }

    fun withInset(insets: Insets, i: Int): Insets

    fun offsetBy(f: Float, j: Long): Long
    fun getInset(insets: Insets): Int

    fun mirrorOffset(j: Long): Long
}
