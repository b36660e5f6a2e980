/*
 * Immutable ripple setting that holds only an unspecified color. Equality and hashing depend on
 * color alone, and toString always reports rippleAlpha as null.
 */
package obfuscated

@Immutable
@ApiMarker
class RippleConfiguration {
    val color: Color = Color.Unspecified

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleConfiguration) return false

        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        // Multiplying by 31 keeps the hash a function of color only.
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "RippleConfiguration(color=$color, rippleAlpha=null)"
    }
}
