/*
 * Wraps a 16-float array, identity by default, and offers companion operations on raw,
 * caller-owned FloatArrays. These operations map packed 2D points and rectangles, and reset,
 * multiply or translate matrices in place. Each companion function does nothing when an array has
 * fewer than 16 elements; transformPoint then returns its input. Point mapping reads only indices
 * 0, 1, 3, 4, 5, 7, 12, 13 and 15, with z taken as 0.
 */
package obfuscated

@ApiMarkerAnnotation2
@JvmInline
@GeneratedMarker
value class Matrix4(
    val values: FloatArray = floatArrayOf(
        1f, 0f, 0f, 0f,
        0f, 1f, 0f, 0f,
        0f, 0f, 1f, 0f,
        0f, 0f, 0f, 1f
    )
) {

    /**
     * trimMargin drops the blank first and last lines and each leading pipe, so every row prints
     * four space-separated values in storage order followed by a trailing pipe.
     */
    override fun toString(): String {
        return """
            |${values[0]} ${values[1]} ${values[2]} ${values[3]}|
            |${values[4]} ${values[5]} ${values[6]} ${values[7]}|
            |${values[8]} ${values[9]} ${values[10]} ${values[11]}|
            |${values[12]} ${values[13]} ${values[14]} ${values[15]}|
        """.trimMargin()
    }

    companion object MatrixCompanion {

        /**
         * Maps a point packed as two float bit patterns, x in the high 32 bits and y in the low
         * 32. The point goes through the matrix with z = 0 and is divided by the resulting w, and
         * the result is packed the same way.
         */
        fun transformPoint(
            offset: Long,
            matrix: FloatArray
        ): Long {
            if (matrix.size < 16) return offset

            val c0r0 = matrix[0]
            val c0r1 = matrix[1]
            val c0r3 = matrix[3]

            val c1r0 = matrix[4]
            val c1r1 = matrix[5]
            val c1r3 = matrix[7]

            val c3r0 = matrix[12]
            val c3r1 = matrix[13]
            val c3r3 = matrix[15]

            val x = Float.fromBits((offset shr 32).toInt())
            val y = Float.fromBits((offset and 0xFFFFFFFFL).toInt())

            // Example: an identity matrix with x = 3 and y = 4 gives rw = 1, so the result repacks
            // (3, 4). With matrix[15] = 2 instead, rw = 0.5 and the result is (1.5, 2).
            var rw = 1f / ((c0r3 * x) + (c1r3 * y) + c3r3)

            // An infinite or NaN inverse collapses the point to the origin
            if (!rw.isFinite()) {
                rw = 0f
            }

            val rx = ((c0r0 * x) + (c1r0 * y) + c3r0) * rw

            val ry = ((c0r1 * x) + (c1r1 * y) + c3r1) * rw

            val intX = rx.toRawBits()
            val intY = ry.toRawBits()
            // The low half must be masked because toLong sign-extends: a negative y such as -1f
            // has its top bit set and would otherwise fill the high 32 bits and overwrite x.
            return (intX.toLong() shl 32) or (intY.toLong() and 0xFFFFFFFFL)
        }

        /**
         * Replaces bounds with the axis-aligned box around all four transformed corners. Each
         * corner is mapped as in transformPoint, including the w divide and the zero fallback.
         */
        fun transformBounds(
            matrix: FloatArray,
            bounds: MutableBounds
        ) {
            if (matrix.size < 16) return

            val c0r0 = matrix[0]
            val c0r1 = matrix[1]
            val c0r3 = matrix[3]

            val c1r0 = matrix[4]
            val c1r1 = matrix[5]
            val c1r3 = matrix[7]

            val c3r0 = matrix[12]
            val c3r1 = matrix[13]
            val c3r3 = matrix[15]

            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom

            fun calculatePoint(x: Float, y: Float): Pair<Float, Float> {
                val rw = (c0r3 * x) + (c1r3 * y) + c3r3
                var invRw = 1f / rw
                // An infinite or NaN inverse collapses the corner to the origin
                if (!invRw.isFinite()) {
                    invRw = 0f
                }
                val rx = ((c0r0 * x) + (c1r0 * y) + c3r0) * invRw
                val ry = ((c0r1 * x) + (c1r1 * y) + c3r1) * invRw
                return rx to ry
            }

            val (x1, y1) = calculatePoint(left, top)
            val (x2, y2) = calculatePoint(right, top)
            val (x3, y3) = calculatePoint(left, bottom)
            val (x4, y4) = calculatePoint(right, bottom)

            // Min and max are needed because a mirror or rotation reorders corners. With matrix[0]
            // = -1, left 0 and right 10, the corners map to x 0 and -10, giving left -10 and right
            // 0.
            bounds.left = minOf(x1, x2, x3, x4)
            bounds.top = minOf(y1, y2, y3, y4)
            bounds.right = maxOf(x1, x2, x3, x4)
            bounds.bottom = maxOf(y1, y2, y3, y4)
        }

        /**
         * Overwrites all 16 elements, so that only indices 0, 5, 10 and 15 hold 1.
         */
        fun setIdentity(matrix: FloatArray) {
            if (matrix.size < 16) return

            matrix[0] = 1f
            matrix[1] = 0f
            matrix[2] = 0f
            matrix[3] = 0f

            matrix[4] = 0f
            matrix[5] = 1f
            matrix[6] = 0f
            matrix[7] = 0f

            matrix[8] = 0f
            matrix[9] = 0f
            matrix[10] = 1f
            matrix[11] = 0f

            matrix[12] = 0f
            matrix[13] = 0f
            matrix[14] = 0f
            matrix[15] = 1f
        }

        /**
         * Overwrites lhs with the product where element 4i+j becomes the sum over k of lhs[4i+k]
         * times rhs[4k+j]. rhs is left unchanged.
         */
        fun multiplyInPlace(
            lhs: FloatArray,
            rhs: FloatArray
        ) {
            if (lhs.size < 16 || rhs.size < 16) return

            // All 32 inputs are copied to locals before any write, because later sums still need
            // the original lhs values. This also keeps the result right when lhs and rhs are the
            // same array.
            val lhs_r0c0 = lhs[0]
            val rhs_r0c0 = rhs[0]
            val lhs_r0c1 = lhs[1]
            val rhs_r1c0 = rhs[4]
            val lhs_r0c2 = lhs[2]
            val rhs_r2c0 = rhs[8]
            val lhs_r0c3 = lhs[3]
            val rhs_r3c0 = rhs[12]

            val lhs_r1c0 = lhs[4]
            val rhs_r0c1 = rhs[1]
            val lhs_r1c1 = lhs[5]
            val rhs_r1c1 = rhs[5]
            val lhs_r1c2 = lhs[6]
            val rhs_r2c1 = rhs[9]
            val lhs_r1c3 = lhs[7]
            val rhs_r3c1 = rhs[13]

            val lhs_r2c0 = lhs[8]
            val rhs_r0c2 = rhs[2]
            val lhs_r2c1 = lhs[9]
            val rhs_r1c2 = rhs[6]
            val lhs_r2c2 = lhs[10]
            val rhs_r2c2 = rhs[10]
            val lhs_r2c3 = lhs[11]
            val rhs_r3c2 = rhs[14]

            val lhs_r3c0 = lhs[12]
            val rhs_r0c3 = rhs[3]
            val lhs_r3c1 = lhs[13]
            val rhs_r1c3 = rhs[7]
            val lhs_r3c2 = lhs[14]
            val rhs_r2c3 = rhs[11]
            val lhs_r3c3 = lhs[15]
            val rhs_r3c3 = rhs[15]

            lhs[0] = lhs_r0c0 * rhs_r0c0 + lhs_r0c1 * rhs_r1c0 + lhs_r0c2 * rhs_r2c0 + lhs_r0c3 * rhs_r3c0
            lhs[1] = lhs_r0c0 * rhs_r0c1 + lhs_r0c1 * rhs_r1c1 + lhs_r0c2 * rhs_r2c1 + lhs_r0c3 * rhs_r3c1
            lhs[2] = lhs_r0c0 * rhs_r0c2 + lhs_r0c1 * rhs_r1c2 + lhs_r0c2 * rhs_r2c2 + lhs_r0c3 * rhs_r3c2
            lhs[3] = lhs_r0c0 * rhs_r0c3 + lhs_r0c1 * rhs_r1c3 + lhs_r0c2 * rhs_r2c3 + lhs_r0c3 * rhs_r3c3

            lhs[4] = lhs_r1c0 * rhs_r0c0 + lhs_r1c1 * rhs_r1c0 + lhs_r1c2 * rhs_r2c0 + lhs_r1c3 * rhs_r3c0
            lhs[5] = lhs_r1c0 * rhs_r0c1 + lhs_r1c1 * rhs_r1c1 + lhs_r1c2 * rhs_r2c1 + lhs_r1c3 * rhs_r3c1
            lhs[6] = lhs_r1c0 * rhs_r0c2 + lhs_r1c1 * rhs_r1c2 + lhs_r1c2 * rhs_r2c2 + lhs_r1c3 * rhs_r3c2
            lhs[7] = lhs_r1c0 * rhs_r0c3 + lhs_r1c1 * rhs_r1c3 + lhs_r1c2 * rhs_r2c3 + lhs_r1c3 * rhs_r3c3

            lhs[8] = lhs_r2c0 * rhs_r0c0 + lhs_r2c1 * rhs_r1c0 + lhs_r2c2 * rhs_r2c0 + lhs_r2c3 * rhs_r3c0
            lhs[9] = lhs_r2c0 * rhs_r0c1 + lhs_r2c1 * rhs_r1c1 + lhs_r2c2 * rhs_r2c1 + lhs_r2c3 * rhs_r3c1
            lhs[10] = lhs_r2c0 * rhs_r0c2 + lhs_r2c1 * rhs_r1c2 + lhs_r2c2 * rhs_r2c2 + lhs_r2c3 * rhs_r3c2
            lhs[11] = lhs_r2c0 * rhs_r0c3 + lhs_r2c1 * rhs_r1c3 + lhs_r2c2 * rhs_r2c3 + lhs_r2c3 * rhs_r3c3

            lhs[12] = lhs_r3c0 * rhs_r0c0 + lhs_r3c1 * rhs_r1c0 + lhs_r3c2 * rhs_r2c0 + lhs_r3c3 * rhs_r3c0
            lhs[13] = lhs_r3c0 * rhs_r0c1 + lhs_r3c1 * rhs_r1c1 + lhs_r3c2 * rhs_r2c1 + lhs_r3c3 * rhs_r3c1
            lhs[14] = lhs_r3c0 * rhs_r0c2 + lhs_r3c1 * rhs_r1c2 + lhs_r3c2 * rhs_r2c2 + lhs_r3c3 * rhs_r3c2
            lhs[15] = lhs_r3c0 * rhs_r0c3 + lhs_r3c1 * rhs_r1c3 + lhs_r3c2 * rhs_r2c3 + lhs_r3c3 * rhs_r3c3
        }

        /**
         * Folds a translation by (x, y, 0) into the matrix: elements 12 to 15 become the matrix
         * applied to (x, y, 0, 1). For example, identity with x = 5 and y = 3 ends with 5, 3, 0, 1
         * there.
         */
        fun translateInPlace(
            matrix: FloatArray,
            x: Float,
            y: Float
        ) {
            if (matrix.size < 16) return

            // z stays 0, so elements 8 to 11 add nothing. Each sum reads its own element from 12
            // to 15 before any of them is overwritten.
            var z = 0f
            var tx = matrix[0] * x
            tx += matrix[4] * y
            tx += matrix[8] * z
            tx += matrix[12]

            var ty = matrix[1] * x
            ty += matrix[5] * y
            ty += matrix[9] * z
            ty += matrix[13]

            var tz = matrix[2] * x
            tz += matrix[6] * y
            tz += matrix[10] * z
            tz += matrix[14]

            var tw = matrix[3] * x
            tw += matrix[7] * y
            tw += matrix[11] * z
            tw += matrix[15]

            matrix[12] = tx
            matrix[13] = ty
            matrix[14] = tz
            matrix[15] = tw
        }

        const val DEFAULT_KIND: Int = 0
    }
}
