/*
 * Wraps an integer granularity code: equality and hash depend on the code alone, and the text form
 * comes from describe.
 */
package obfuscated

@ApiMarkerAnnotation2
class TextGranularity2(private val value: Int) {
    override fun equals(other: Any?): Boolean {
        return (other is TextGranularity2 && value == other.value)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return describe(value)
    }

    companion object {
        const val UNSPECIFIED = -1
        const val CHARACTERS = 1
        const val WORDS = 2
        const val SENTENCES = 3

        /**
         * Maps each named code to its label and zero to None; any other value gives Invalid, so 5
         * yields Invalid.
         */
        fun describe(value: Int): String {
            return when (value) {
                UNSPECIFIED -> "Unspecified"
                0 -> "None"
                CHARACTERS -> "Characters"
                WORDS -> "Words"
                SENTENCES -> "Sentences"
                else -> "Invalid"
            }
        }
    }
}
