/*
 * Type with no fields: every instance equals any other, hashes as the Long 0 and prints
 * packedValue=0.
 */
package obfuscated

@W24
@ClassMarkerAnnotation
class VerticalPaddings {
    override fun equals(other: Any?): Boolean {
        if (other !is VerticalPaddings) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return java.lang.Long.hashCode(0L)
    }

    override fun toString(): String {
        return "VerticalPaddings(packedValue=0)"
    }
}
