/*
 * Wrapper for a mode code whose equality and hashing use only value; toString names 1 Input, 0
 * Picker and any other code Unknown.
 */
package obfuscated

@ApiMarkerAnnotation2
@ExperimentalMarker3
@FloatPairAnnotation
class InputMode(val value: Int) {
    override fun equals(other: Any?): Boolean {
        return other is InputMode && value == other.value
    }

    override fun hashCode(): Int = Integer.hashCode(value)

    override fun toString(): String =
        when (value) {
            INPUT_VALUE -> "Input"
            0 -> "Picker"
            else -> "Unknown"
        }

    companion object {
        val INPUT_VALUE = 1
    }
}
