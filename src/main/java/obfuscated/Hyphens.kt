/*
 * Wraps an Int code and compares by value, and toString names the code. 1 prints as None, 2 as
 * Auto and Int.MIN_VALUE as Unspecified. Every other value prints as Invalid.
 */
package obfuscated

@ApiMarkerAnnotation2
data class Hyphens(val value: Int) {

    override fun toString(): String {
        val value = this.value
        return describe(value)
    }

    companion object {

        private val NONE = 1
        private val AUTO = 2
        private val UNSPECIFIED = Int.MIN_VALUE

        fun describe(value: Int): String {
            if (value == NONE) {
                return "Hyphens.None"
            }
            if (value == AUTO) {
                return "Hyphens.Auto"
            }
            return if (value == UNSPECIFIED) "Hyphens.Unspecified" else "Invalid"
        }
    }
}
