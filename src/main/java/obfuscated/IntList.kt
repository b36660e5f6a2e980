/*
 * Int list whose backing array may be longer than its logical size. Only the first size entries
 * count for get, equals, hashCode and toString. Subclasses fill values and size and must keep size
 * no larger than values.size.
 */
package obfuscated

@GeneratedMarker
abstract class IntList {
    var values: IntArray = IntArray(0)
    var size = 0

    /**
     * Checks against size, not capacity: with size 3, index 3 throws even if values holds more
     * slots.
     */
    operator fun get(index: Int): Int {
        if (index < 0 || index >= size) {
            IndexErrors.throwOutOfBounds("Index must be between 0 and size")
        }
        return values[index]
    }

    override fun equals(other: Any?): Boolean {
        if (other !is IntList) return false
        if (other.size != size) return false

        for (i in 0 until size) {
            if (values[i] != other.values[i]) {
                return false
            }
        }

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        for (i in 0 until size) {
            // Adds 31·value for each entry, so the order does not matter: [1, 2] and [2, 1] both
            // give 93.
            result += 31 * values[i].hashCode()
        }
        return result
    }

    override fun toString(): String {
        return buildString {
            append("[")
            for (i in 0 until size) {
                if (i != 0) {
                    append(", ")
                }
                append(values[i])
            }
            append("]")
        }
    }

}
