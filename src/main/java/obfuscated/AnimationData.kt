/*
 * Holds a zoom, a rotation in degrees and a Long offset as an immutable value with field-by-field
 * equality, hashing and a string form. Comparing and printing the offset goes through NoopBudget
 * instead of plain Long operations.
 */
package obfuscated

private class AnimationData(zoom: Float, degrees: Float, offset: Long) {

    val zoom = zoom

    val offset = offset

    val degrees = degrees

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimationData) return false

        // Float.compareTo treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, which == on
        // floats does not.
        if (zoom.compareTo(other.zoom) != 0) return false
        if (!NoopBudget.isEqual(offset, other.offset)) return false
        if (degrees.compareTo(other.degrees) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = zoom.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + degrees.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnimationData(" +
                "zoom=$zoom, " +
                "offset=${NoopBudget.formatOffset(offset)}, " +
                "degrees=$degrees)"
    }
}
