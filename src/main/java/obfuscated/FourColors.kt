/*
 * Holds four corner colors as packed Long values. equals compares each corner with
 * ColorSpace.areEqual, and hashCode combines the four Long hashes.
 */
package obfuscated

@GeneratedMarker
@FloatPairAnnotation
class FourColors(
    val topStart: Long,
    val topEnd: Long,
    val bottomEnd: Long,
    val bottomStart: Long,
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FourColors) return false
        if (!ColorSpace.areEqual(topStart, other.topStart)) return false
        if (!ColorSpace.areEqual(topEnd, other.topEnd)) return false
        if (!ColorSpace.areEqual(bottomEnd, other.bottomEnd)) return false
        if (!ColorSpace.areEqual(bottomStart, other.bottomStart)) return false
        return true
    }

    public override fun hashCode(): Int {
        // Uses the usual 31-multiplier chain in the order topStart, topEnd, bottomEnd,
        // bottomStart, so swapping two corners changes the hash.
        var result = topStart.hashCode()
        result = 31 * result + topEnd.hashCode()
        result = result * 31 + bottomEnd.hashCode()
        result = result * 31 + bottomStart.hashCode()
        return result
    }
}
