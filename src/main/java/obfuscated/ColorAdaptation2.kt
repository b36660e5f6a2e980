/*
 * Chromatically adapts RGB color spaces to a new white point and chooses how colors convert
 * between two spaces. withWhitePoint compares the white points with isSameWhitePoint. When they
 * differ, it builds a Bradford adaptation matrix with chromaticAdaptationMatrix and folds that
 * matrix into the space's existing transform with multiply3x3. The matrix helpers treat a 3x3
 * matrix as a 9-element FloatArray stored column by column, so element 3 is row 0, column 1.
 * chromaticAdaptationMatrix overwrites both of its white-point arrays in place.
 * createColorTransition picks an identity, RGB-to-RGB or generic transition.
 */
package obfuscated

import kotlin.math.abs

@GeneratedMarker
        public object ColorAdaptation2 {
    /**
     * Returns a new color space based on `colorSpace`. The new
     * color space's white point is the specified `whitePoint`. This
     * method returns `colorSpace` if its white point is identical to
             * the specified `whitePoint` or if the color space does not
     * support chromatic adaptation (for instance, non-RGB color spaces).
             *
             * @param colorSpace The color space to chromatically adapt.
     * @param whitePoint The new white point.
     *
             * @return A color space using the specified white point or `colorSpace`
     *         if chromatic adaptation is not possible.
             */
            public fun withWhitePoint(colorSpace: ColorSpace, whitePoint: WhitePoint): ColorSpace {
                // withWhitePoint always uses the Bradford transform. Other transforms are
                // reachable only by calling chromaticAdaptationMatrix directly.
                val adaptationTransform = Adaptation.Bradford.transform
                val cs = colorSpace
                // Only RGB spaces are adapted. Any other model skips this block and gets the
                // original instance back.
                if (cs.getModel() == ColorModelKind.Rgb) {
                    val rgb = cs as RgbColorSpace
                    val rgbWhitePoint = rgb.getWhitePoint()
                    // White points within the tolerance count as equal, so the original space is
                    // returned rather than a copy.
                    if (!isSameWhitePoint(rgbWhitePoint, whitePoint)) {
                        val dstXyz = whitePoint.toFloatArray()
                        val adaptation = chromaticAdaptationMatrix(
                                adaptationTransform,
                                rgbWhitePoint.toFloatArray(),
                                dstXyz
            )
                        // The adaptation matrix goes on the left, so a color is first mapped by
                        // the space's own transform and then adapted to the new white point.
                        val transform = multiply3x3(adaptation, rgb.getTransform())
                        // The copy keeps the primaries, transfer functions, range and transfer
                        // parameters. Only the white point and transform change, and the id is set
                        // to -1.
                        return RgbColorSpace(
                                name = rgb.getName(),
                                primaries = rgb.getPrimaries(),
                                whitePoint = whitePoint,
                                transform = transform,
                                oetf = rgb.getOetf(),
                                eotf = rgb.getEotf(),
                                min = rgb.getMinValue(),
                                max = rgb.getMaxValue(),
                                transferParameters = rgb.getTransferParameters(),
                                id = -1
                        )
                    }
                }
                return colorSpace
            }

            /**
             * Builds inverse(M) * diag(dst/src) * M, where M is the 3x3 transform passed first.
             * For example, if the transformed source white is [1, 1, 1] and the transformed
             * destination is [0.9, 1.0, 1.1], the diagonal is [0.9, 1.0, 1.1]. A zero component in
             * the transformed source white makes that ratio infinite or NaN.
             */
            public fun chromaticAdaptationMatrix(
                    xyz: FloatArray,
                    whitePoint: FloatArray,
                    dstWhitePoint: FloatArray
    ): FloatArray {
                // Both calls overwrite the caller's arrays. The ratios below depend on reading the
                // transformed values, so these two steps must come first.
                multiplyVectorInPlace(xyz, whitePoint) // source white point, transformed in place
                multiplyVectorInPlace(xyz, dstWhitePoint) // destination white point, transformed in place

                // Diagonal matrix with scaled LMS ratios on diagonal
                val dstDiag = floatArrayOf(
                        dstWhitePoint[0] / whitePoint[0],
                        dstWhitePoint[1] / whitePoint[1],
                        dstWhitePoint[2] / whitePoint[2]
            )

                // result = inverse(xyz) * diag(dst/src) * xyz
                val scaled = scaleByDiagonal(dstDiag, xyz)
                // M is inverted here so the scaling can be undone on the way back to the space's
                // coordinates.
                val invXyz = invert3x3(xyz)
                return multiply3x3(invXyz, scaled)
            }
            /**
             * A shared instance matches at once. Otherwise only the x and y chromaticities are
             * compared.
             */
            public fun isSameWhitePoint(a: WhitePoint, b: WhitePoint): Boolean {
                if (a === b) return true

                // Compare chromaticity coordinates
                val dx = abs(a.x - b.x)
                val dy = abs(a.y - b.y)

                // For example, x values of 0.3127 and 0.3130 differ by 0.0003, which is under
                // 0.001, so the points match.
                return dx < 0.001f && dy < 0.001f
            }

            // Multiplies the 3x3 `matrix` by the vector `v`, writing the result into `v`
            public fun multiplyVectorInPlace(
                    matrix: FloatArray, // length 9
                    v: FloatArray  // [in, out] length 3
    ): FloatArray {
                // Arrays that are too short come back unchanged, with no exception and no
                // multiplication.
                if (matrix.size < 9 || v.size < 3) return v

                // The inputs are copied first because v is both read and written, and writing v[0]
                // early would corrupt the g and b sums.
                val x = v[0]
                val y = v[1]
                val z = v[2]

                // Indices 0, 3 and 6 form row 0 in the column-by-column layout, so r is the dot
                // product of the first row with v.
                val r = x * matrix[0] + y * matrix[3] + z * matrix[6]
                val g = x * matrix[1] + y * matrix[4] + z * matrix[7]
                val b = x * matrix[2] + y * matrix[5] + z * matrix[8]

                v[0] = r
                v[1] = g
                v[2] = b

                return v
            }

            /**
             * Inverts by dividing the adjugate (the transposed cofactors) by the determinant. A
             * singular matrix gives det = 0, which makes every entry infinite or NaN under float
             * division. The output has the same length as m.
             */
            public fun invert3x3(m: FloatArray): FloatArray {
                val a = m[0]; val d = m[3]; val g = m[6]
                val b = m[1]; val e = m[4]; val h = m[7]
                val c = m[2]; val f = m[5]; val i = m[8]

                // Each capital letter is the signed cofactor of the matching lower-case entry.
                // Placing A to C in result[0..2] performs the transpose the adjugate needs.
                val A =  (e * i - f * h)
                val B = -(b * i - c * h)
                val C =  (b * f - c * e)
                val D = -(d * i - f * g)
                val E =  (a * i - c * g)
                val F = -(a * f - c * d)
                val G =  (d * h - e * g)
                val H = -(a * h - b * g)
                val I =  (a * e - b * d)

                // This is a cofactor expansion along row 0 (a, d, g), reusing the cofactors
                // computed above.
                val det = a * A + d * B + g * C

                val result = FloatArray(m.size)
                result[0] = A / det
                result[1] = B / det
                result[2] = C / det

                result[3] = D / det
                result[4] = E / det
                result[5] = F / det

                result[6] = G / det
                result[7] = H / det
                result[8] = I / det

                return result
            }
            public fun multiply3x3(lhs: FloatArray, rhs: FloatArray): FloatArray {
                val result = FloatArray(9)

                // Arrays that are too short produce an all-zero matrix rather than an exception.
                if (lhs.size < 9 || rhs.size < 9) return result

                // Each result column is lhs times the matching column of rhs, so result = lhs *
                // rhs in the column-by-column layout.
                result[0] = lhs[0] * rhs[0] + lhs[3] * rhs[1] + lhs[6] * rhs[2]
                result[1] = lhs[1] * rhs[0] + lhs[4] * rhs[1] + lhs[7] * rhs[2]
                result[2] = lhs[2] * rhs[0] + lhs[5] * rhs[1] + lhs[8] * rhs[2]

                result[3] = lhs[0] * rhs[3] + lhs[3] * rhs[4] + lhs[6] * rhs[5]
                result[4] = lhs[1] * rhs[3] + lhs[4] * rhs[4] + lhs[7] * rhs[5]
                result[5] = lhs[2] * rhs[3] + lhs[5] * rhs[4] + lhs[8] * rhs[5]

                result[6] = lhs[0] * rhs[6] + lhs[3] * rhs[7] + lhs[6] * rhs[8]
                result[7] = lhs[1] * rhs[6] + lhs[4] * rhs[7] + lhs[7] * rhs[8]
                result[8] = lhs[2] * rhs[6] + lhs[5] * rhs[7] + lhs[8] * rhs[8]

                return result
            }
            /**
             * diag[k] multiplies every element in row k (index mod 3 = k), which equals diag(d) *
             * matrix. No length check is done here.
             */
            public fun scaleByDiagonal(diag: FloatArray, matrix: FloatArray): FloatArray {
                return floatArrayOf(
                        diag[0] * matrix[0], diag[1] * matrix[1], diag[2] * matrix[2],
                        diag[0] * matrix[3], diag[1] * matrix[4], diag[2] * matrix[5],
                        diag[0] * matrix[6], diag[1] * matrix[7], diag[2] * matrix[8]
        )
            }
            /**
     * Creates a transforms of colors between two (different) color spaces.
     */
            public fun createColorTransition(
                    source: ColorSpace,
                    destination: ColorSpace
    ): ColorTransition {
                // The branch order matters: an identity check comes first, so passing one instance
                // twice never builds an RGB transition.
                return when {
                    // This is a reference check. Two distinct but equal spaces fall through to the
                    // later branches.
                    source === destination -> IdentityColorTransition(
                        source,
                        destination,
                        TransitionIntent.Default
                    )
                    // Both spaces must report the RGB model for the casts below to hold. A mixed
                    // pair uses the generic transition.
                    source.getModel() == ColorModelKind.Rgb &&
                            destination.getModel() == ColorModelKind.Rgb ->
                        ColorTransition.Rgb(
                            source as RgbColorSpace,
                            destination as RgbColorSpace
                        )
                    else -> ColorTransition(source, destination, 0)
                }
            }
        }
