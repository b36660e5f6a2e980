/*
 * Value type whose instances all compare equal, share one hash, and print with a zero packed
 * value.
 */
package obfuscated

@ValueType
@GeneratedMarker
class SpanRange {
    override fun equals(other: Any?): Boolean {
        if (other !is SpanRange) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return 0L.hashCode()
    }

    override fun toString(): String {
        return "SpanRange(packedValue=0)"
    }
}
