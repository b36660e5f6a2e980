/*
 * Holds six edge and inset float values, with value equality and a matching hash code over all but
 * one field.
 */
package obfuscated

class ElevationValues(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val innerStart: Float,
    val innerEnd: Float
) {
    // innerStart is not part of equality or the hash code.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ElevationValues) {
            return false
        }
        // Float.compareTo treats NaN as equal to NaN and separates 0.0 from -0.0, matching
        // Float.hashCode. So two instances whose left is NaN compare equal and hash alike, which a
        // plain == on floats would not give.
        if (left.compareTo(other.left) != 0) {
            return false
        }
        if (top.compareTo(other.top) != 0) {
            return false
        }
        if (right.compareTo(other.right) != 0) {
            return false
        }
        if (bottom.compareTo(other.bottom) != 0) {
            return false
        }
        if (innerEnd.compareTo(other.innerEnd) != 0) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return 31 * result + innerEnd.hashCode()
    }
}
