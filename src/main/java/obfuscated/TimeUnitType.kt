/*
 * Wraps an Int as a time unit that compares, hashes and prints by that value.
 */
package obfuscated

@ApiMarkerAnnotation
@ExperimentalMarker
class TimeUnitType(val value: Int) {
    override fun equals(other: Any?): Boolean {
        if (other is TimeUnitType && value == other.value) {
            return true
        }
        return false
    }
    override fun hashCode(): Int {
        return value.hashCode()
    }
    override fun toString(): String {
        // Only 0 and 1 have names; for example, TimeUnitType(1) prints "Minute" and
        // TimeUnitType(5) prints an empty string.
        return when (value) {
            Hour -> "Hour"
            Minute -> "Minute"
            else -> ""
        }
    }
    companion object {
        /** Unit denoting hours. */
        private const val Hour: Int = 0
        /** Unit denoting minutes. */
        const val Minute: Int = 1
    }
}
