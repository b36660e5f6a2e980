/*
 * Value-like class whose instances are all equal to one another, hash to 0's hash code and print
 * as value=0.
 */
package obfuscated

@ValueClassMarker
class TextGranularity {
    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 1
    }

    override fun equals(other: Any?): Boolean {
        if (other !is TextGranularity) return false

        return true
    }

    override fun hashCode(): Int = 0.hashCode()

    override fun toString(): String = "TextGranularity(value=0)"
}
