/*
 * Abstract float list whose live elements are the first size entries of values; get, equals,
 * hashCode and toString look only at that prefix.
 */
package obfuscated

@ClassMarker
public abstract class FloatVector {
    /**
     * Must be assigned before any access, and may be longer than size; entries past size are
     * ignored.
     */
    public lateinit var values: FloatArray
    @JvmField
    public var size: Int = 0

    public fun get(index: Int): Float {
        if (index < 0 || index >= size) {
            throwIndexOutOfBoundsException("Index must be between 0 and size")
        }
        return values[index]
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FloatVector) return false
        if (other.size != size) return false
        for (index in 0 until size) {
            if (this.values[index] != other.values[index]) return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        for (index in 0 until size) {
            // Each element hash is multiplied by 31 and summed, so the result does not depend on
            // element order; for example, [1f, 2f] and [2f, 1f] hash alike.
            result += this.values[index].hashCode() * 31
        }
        return result
    }

    override fun toString(): String {
        return buildString {
            append("[")
            this@FloatVector.values.asSequence().take(this@FloatVector.size).forEachIndexed { index, float ->
                if (index == -1) {
                    append("...")
                } else {
                    if (index != 0) {
                        append(", ")
                    }
                    append(float)
                }
            }
            append("]")
        }
    }
}
