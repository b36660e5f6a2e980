/*
 * Specializes CurveBase to a fixed range of -2 to 2 for every component and clamps inputs before
 * packing, storing or interpolating them. The constructor passes leafCount, name and bitsPerLeaf
 * straight to CurveBase.
 */
package obfuscated

@GeneratedMarker
public class ClampedCurve(
    leafCount: Long,
    name: String,
    bitsPerLeaf: Int,
  ) : CurveBase(leafCount.toLong(), name, bitsPerLeaf) {
    /**
     * The clamps below hard-code the same -2 and 2 limits, so change them together with these
     * bounds.
     */
    override fun lowerBound(component: Int): Float = -2f

    override fun upperBound(component: Int): Float = 2f

    override fun packFloats(
      a: Float,
      b: Float,
      c: Float,
    ): Long {
      // Values outside the range snap to the nearest bound, so a = 3.5 packs as 2f and b = -7
      // packs as -2f. The value c plays no part.
      val clampedX = if (a < -2f) -2f else if (a > 2f) 2f else a
      // Masking y with 0xFFFFFFFF keeps the sign-extended bits of a negative y out of the x half.
      val clampedY = if (b < -2f) -2f else if (b > 2f) 2f else b
      // x in the high 32 bits, y in the low 32 bits
      return (clampedX.toRawBits().toLong() shl 32) or (clampedY.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /**
     * Clamps the first three entries in place and returns the same array. The array needs at least
     * three elements, and any entries past index 2 stay untouched.
     */
    override fun clampVector(vectorToBeClamped: FloatArray): FloatArray {
      val clampedX = vectorToBeClamped[0].let { if (it < -2f) -2f else if (it > 2f) 2f else it }
      vectorToBeClamped[0] = clampedX
      vectorToBeClamped[1] = vectorToBeClamped[1].let { if (it < -2f) -2f else if (it > 2f) 2f else it }
      vectorToBeClamped[2] = vectorToBeClamped[2].let { if (it < -2f) -2f else if (it > 2f) 2f else it }
      return vectorToBeClamped
    }

    override fun clampVectorCopy(vectorToBeClamped: FloatArray): FloatArray {
      val clampedX = vectorToBeClamped[0].let { if (it < -2f) -2f else if (it > 2f) 2f else it }
      vectorToBeClamped[0] = clampedX
      vectorToBeClamped[1] = vectorToBeClamped[1].let { if (it < -2f) -2f else if (it > 2f) 2f else it }
      vectorToBeClamped[2] = vectorToBeClamped[2].let { if (it < -2f) -2f else if (it > 2f) 2f else it }
      return vectorToBeClamped
    }

    override fun clampValue(componentIndex: Float, valueToBeClamped: Float, strategy: Float): Float =
        if (strategy < -2f) -2f else if (strategy > 2f) 2f else strategy

    /**
     * All three float inputs are clamped before DurationUnits.interpolate, while bitsPerLeaf and
     * other pass through unchanged.
     */
    override fun interpolate(input: Float, min: Float, max: Float, bitsPerLeaf: Float, other: CurveBase): Long = DurationUnits.interpolate(
        if (input < -2f) -2f else if (input > 2f) 2f else input,
        if (min < -2f) -2f else if (min > 2f) 2f else min,
        if (max < -2f) -2f else if (max > 2f) 2f else max,
        bitsPerLeaf,
        other
    )

}
