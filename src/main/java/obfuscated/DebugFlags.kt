/*
 * Stateless class whose instances are all equal, share hash code 0, and print three flags fixed at
 * false.
 */
package obfuscated

@ValueMarker
class DebugFlags {
    override fun equals(other: Any?): Boolean {
        if (other !is DebugFlags) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = 0.hashCode()

    override fun toString(): String =
        "DebugFlags(showBounds = false, showPaths = false, showKeyPositions = false)"

    companion object
}
