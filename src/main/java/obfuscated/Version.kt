/*
 * Holds a three-part version with each part in 0..255 and packs the parts into one integer: major
 * in bits 16 and up, minor in bits 8–15 and patch in bits 0–7. Ordering, equality and hashing all
 * use that integer.
 */
package obfuscated

@MarkerD
class Version(
    @JvmField val major: Int,
    @JvmField val minor: Int,
    @JvmField val patch: Int
) : Comparable<Version> {

    init {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
    }

    /** All three components packed into one integer, used for comparison and hashing. */
    @JvmField
    val packedValue = (major shl 16) + (minor shl 8) + patch

    override fun compareTo(other: Version): Int {
        // Packed values stay within 0..16777215, so subtraction cannot overflow; for example,
        // 1.2.3 (66051) minus 1.2.0 (66048) gives 3.
        return packedValue - other.packedValue
    }

    override fun equals(other: Any?): Boolean {
        val version = other as? Version ?: return false
        return packedValue == version.packedValue
    }

    override fun hashCode(): Int = packedValue

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        @JvmField
        val CURRENT: Version = Version(2, 1, 0)
    }
}
