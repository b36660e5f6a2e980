/*
 * Equality and hashing use only representation, so two instances with the same string are equal
 * and hash alike.
 */
package obfuscated

@TypeMarker
public class MediaType2(public val representation: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            is MediaType2 -> representation == other.representation
            else -> false
        }
    }

    override fun hashCode(): Int {
        return representation.hashCode()
    }

    override fun toString(): String {
        return "MediaType(representation='$representation')"
    }

    public companion object {
        @JvmField
        val ANY = MediaType2("*/*")
        @JvmField
        val TEXT_ANY = MediaType2("text/*")
    }
}
